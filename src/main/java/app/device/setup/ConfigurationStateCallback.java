/*
 * Turns the result of a configuration request into a step 2 ConfigurationState posted to the
 * owning WifiConfigCallback's view model.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class ConfigurationStateCallback implements SimpleResultCallback {

    public final WifiConfigCallback owner;

    public ConfigurationStateCallback(WifiConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        owner.viewModel.stateLiveData
                .postValue(ConfigurationState.loading(2));
    }

    @Override
    public void onSuccess(Object object) {
        // Success attaches the returned device to the state so observers of stateLiveData can read
        // it; postValue allows this to run off the main thread.
        ConfigurationState state = ConfigurationState.success(2);
        state.setDevice((ArgDevice) object);
        owner.viewModel.stateLiveData.postValue(state);
    }
}
