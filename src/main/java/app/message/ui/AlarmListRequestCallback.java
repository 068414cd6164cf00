/*
 * Receives the repository's answer to an alarm push-message list request and posts it to the view
 * model's deviceMessages LiveData as a Result2: failure with the error code and message, or
 * success with the page model.
 */
package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class AlarmListRequestCallback implements SimpleResultCallback {

    public final Britetro_MessageCenterViewModel viewModel;

    public AlarmListRequestCallback(Britetro_MessageCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // postValue lets this run off the main thread; if several values are posted before the
        // main thread handles them, observers see only the last one.
        viewModel.deviceMessages.postValue(Result2.failure(errorCode, errorMessage));
    }

    @Override
    public void onSuccess(Object t) {
        Britetro_MessageModel data = (Britetro_MessageModel) t;
        viewModel.deviceMessages.postValue(Result2.success(data));
    }
}
