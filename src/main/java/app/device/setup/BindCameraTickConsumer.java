/*
 * Runs one camera bind request on each tick of the retry loop that WifiConfigCallback starts. It
 * reuses that callback's view model and its Wi-Fi and camera details, and passes each bind result
 * to a ConfigurationStateCallback built on the same WifiConfigCallback.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;

import app.device.api.ApiCallbacks;

import io.reactivex.functions.Consumer;

public final class BindCameraTickConsumer implements Consumer {
    public final WifiConfigCallback wifiConfigCallback;
    public final String bssid;
    public final String wifiPassword;
    public final String cameraSerial;

    // Each tick retries binding the camera to the current house
    @Override
    public final void accept(Object value) {
        Long tick = (Long) value;
        Britetro_DeviceConnectProgressViewModel viewModel = wifiConfigCallback.viewModel;
        // The tick number is not read. The house id is read again on every call, so each attempt
        // goes to whatever house is current at that moment.
        viewModel.deviceRegistration.bindYSCamera(this.bssid, this.wifiPassword, viewModel.deviceManager.currentHouseId, this.cameraSerial, null, null, new ApiCallbacks.ListenerCallback<>(new ConfigurationStateCallback(wifiConfigCallback)));
    }

    public BindCameraTickConsumer(WifiConfigCallback wifiConfigCallback, String bssid, String wifiPassword, String cameraSerial) {
        this.wifiConfigCallback = wifiConfigCallback;
        this.bssid = bssid;
        this.wifiPassword = wifiPassword;
        this.cameraSerial = cameraSerial;
    }
}
