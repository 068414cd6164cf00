/*
 * Applies a confirmed rename to the view model's local device list and passes the server result
 * on. On success it looks up the device id in argDevices, renames the model at the same index in
 * argDeviceModels, and posts the result to actionResultLiveData. On failure it posts the code and
 * message there instead.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeviceRenameCallback implements SimpleResultCallback {
    public final Britetro_BleDeviceViewModel viewModel;
    public final String deviceId;
    public final String newName;

    public DeviceRenameCallback(Britetro_BleDeviceViewModel viewModel, String deviceId, String newName) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.newName = newName;
    }

    @Override
    public void onSuccess(Object data) {
        Britetro_ActionResultModel model = (Britetro_ActionResultModel) data;
        // Indexes argDeviceModels by the position found in argDevices, so both lists must
        // stay in step. Only the first matching id is renamed.
        for (int i = 0; i < viewModel.argDevices.size(); i++) {
            ArgDevice device = viewModel.argDevices.get(i);
            if (deviceId.equals(device.getDeviceId())) {
                viewModel.argDeviceModels.get(i).setDeviceName(this.newName);
                break;
            }
        }
        // Success is posted even when no entry in argDevices matched the id and nothing was
        // renamed.
        viewModel.actionResultLiveData.postValue(Result2.success(model));
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.actionResultLiveData.postValue(Result2.failure(code, msg));
    }
}
