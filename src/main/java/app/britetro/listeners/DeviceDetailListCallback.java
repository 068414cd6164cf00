/*
 * Wraps a request's outcome in Result2 and posts it to the view model's warnProperties LiveData: a
 * success carries the raw list, a failure its code and message. postValue allows calls from any
 * thread, and if several arrive before the main thread runs, observers see only the last.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class DeviceDetailListCallback implements SimpleResultCallback {
    public final Britetro_DeviceDetailViewModel viewModel;

    public DeviceDetailListCallback(Britetro_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    //更新视图
    @Override
    public void onSuccess(Object data) {
        List result = (List) data;
        viewModel.warnProperties.postValue(Result2.success(result));
    }

    @Override
    public void onFailure(int code, String message) {
        viewModel.warnProperties.postValue(Result2.failure(code, message));
    }
}
