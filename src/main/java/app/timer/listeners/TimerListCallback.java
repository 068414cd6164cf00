/*
 * Bridges a device operation result into the view model's operationResult live data, posting a
 * failure with its code and message or a success with the returned object.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class TimerListCallback implements SimpleResultCallback<Object> {
    public final Britetro_TimerListViewModel viewModel;

    public TimerListCallback(Britetro_TimerListViewModel britetro_TimerListViewModel) {
        this.viewModel = britetro_TimerListViewModel;
    }

    /**
     * postValue may be called from any thread, and observers receive the value on the main thread.
     */
    @Override
    public void onFailure(int i, String str) {
        this.viewModel.operationResult.postValue(Result2.failure(i, str));
    }

    @Override
    public void onSuccess(Object obj) {
        this.viewModel.operationResult.postValue(Result2.success(obj));
    }
}
