/*
 * Posts configuration progress the same way as ConfigStateCallback, but attaches a device captured
 * at construction instead of the call's result.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class ConfigStateWithDeviceCallback implements SimpleResultCallback {
    public final Britetro_DeviceConnectProgressViewModel viewModel;
    public final ArgDevice device;

    public ConfigStateWithDeviceCallback(Britetro_DeviceConnectProgressViewModel viewModel, ArgDevice device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        this.viewModel.stateLiveData.postValue(ConfigurationState.failure(1, errorCode, message));
    }

    @Override
    public void onSuccess(Object result) {
        // The result argument is not read. The success state at index 2 always carries the device
        // given to the constructor, whatever the call returned.
        ConfigurationState state = ConfigurationState.success(2);
        state.setDevice(this.device);
        this.viewModel.stateLiveData.postValue(state);
    }
}
