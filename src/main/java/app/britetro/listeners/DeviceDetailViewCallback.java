/*
 * Posts the outcome of a device operation to the view model's operationResult LiveData as a
 * Result2. A success wraps the action result model cast from the data, and a failure keeps the
 * code and message. A non-null value of any other type makes the cast throw.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

/**
 * 设备监听界面回调
 *
 */
public class DeviceDetailViewCallback implements SimpleResultCallback {

    public final Britetro_DeviceDetailViewModel viewModel;

    public DeviceDetailViewCallback(Britetro_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    //更新视图
    @Override
    public void onSuccess(Object data) {
        Britetro_ActionResultModel result = (Britetro_ActionResultModel) data;
        viewModel.operationResult.postValue(Result2.success(result));
    }

    @Override
    public void onFailure(int code, String message) {
        viewModel.operationResult.postValue(Result2.failure(code, message));

    }
}
