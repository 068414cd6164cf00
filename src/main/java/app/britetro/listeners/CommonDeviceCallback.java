/*
 * Turns the result of a common-device request into a LiveData update on the detail view model. A
 * success first marks the locally cached device with the requested common flag, then posts the raw
 * result to resetResult. A failure posts an error. Both paths use postValue, so the callback may
 * run off the main thread.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.network.ArgHTTPError;

public class CommonDeviceCallback implements SimpleResultCallback<Object> {
    public final String deviceKey;
    public final boolean isCommon;
    public final Britetro_DeviceDetailViewModel viewModel;

    public CommonDeviceCallback(Britetro_DeviceDetailViewModel model, String deviceKey, boolean isCommon) {
        this.viewModel = model;
        this.deviceKey = deviceKey;
        this.isCommon = isCommon;
    }

    @Override
    public void onFailure(int code, String desc) {
        viewModel.resetResult.postValue(Result2.error(new ArgHTTPError(code, desc)));
    }

    @Override
    public void onSuccess(Object obj) {
        ArgDevice device = viewModel.serviceRepo.findDevice(viewModel.getApplication(), deviceKey);
        // The flag is set to 1 when isCommon is true and 0 otherwise. A device missing from the
        // repository is skipped, but success is still posted.
        if (device != null) {
            device.setIsCommonDevice(isCommon ? 1 : 0);
        }
        viewModel.resetResult.postValue(Result2.success(obj));
    }
}
