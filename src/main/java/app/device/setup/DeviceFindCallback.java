/*
 * Logs the result of a device lookup at level 3 under the view model's tag. Success logs the
 * result object, and failure logs the error code and message.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.log.AppLogger;
import app.mvvm.result.SimpleResultCallback;
import app.text.TextHelper;

public class DeviceFindCallback implements SimpleResultCallback<Object> {
    public DeviceFindCallback(Britetro_BleDeviceViewModel viewModel) {
    }

    @Override
    public void onSuccess(Object successResult) {
        AppLogger.log(3, "Britetro_BleDeviceViewModel", TextHelper.concatStringObject("find device success : ", successResult));
    }

    @Override
    public void onFailure(int code, String message) {
        AppLogger.log(3, "Britetro_BleDeviceViewModel",
                "find device failed : errorCode = " + code + " and error message = " + message);
    }
}
