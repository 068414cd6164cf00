/*
 * Turns the outcome of a camera bind call into a ConfigurationState posted to the connect progress
 * view model's LiveData. EsptouchBindCallback uses it, and its success state at index 2 is the one
 * StopAddDeviceDialogListener checks for when the user leaves.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class ConfigStateCallback implements SimpleResultCallback {
    public final Britetro_DeviceConnectProgressViewModel viewModel;

    public ConfigStateCallback(Britetro_DeviceConnectProgressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        viewModel.stateLiveData.postValue(ConfigurationState.failure(1, errorCode, message));
    }

    @Override
    public void onSuccess(Object result) {
        ArgDevice device = (ArgDevice) result;
        // The device returned by the call is attached to the state, so observers receive it
        // together with the success flag.
        ConfigurationState state = ConfigurationState.success(2);
        state.setDevice(device);
        viewModel.stateLiveData.postValue(state);
    }
}
