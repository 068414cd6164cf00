/*
 * Bridges the SDK HTTP callback for a device update into the modify view model's
 * deviceUpdateLiveData. A failure posts a Result2 failure with the SDK error code and message. A
 * success ignores the response body and posts a new DeviceUpdateEvent.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

public class DeviceModifyCallback implements ArgHttpCallback<Object> {
    public final Britetro_DeviceModifyViewModel viewModel;

    public DeviceModifyCallback(Britetro_DeviceModifyViewModel deviceModifyViewModel) {
        this.viewModel = deviceModifyViewModel;
    }

    @Override
    public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
        // postValue may be called from any thread; if several posts arrive before the main thread
        // runs, observers receive only the last one.
        viewModel.deviceUpdateLiveData.postValue(Result2.failure(argHTTPError.getErrorCode(), argHTTPError.getErrorMsg()));
    }

    @Override
    public void argHttpSuccessCallback(Object object) {
        viewModel.deviceUpdateLiveData.postValue(Result2.success(DeviceUpdateEvent.create()));
    }
}
