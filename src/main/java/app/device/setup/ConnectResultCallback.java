/*
 * Maps the BLE device lookup onto the connect-progress screen. Start shows loading at 0 and
 * failure shows failure at 0. Success either fails when no device came back, or moves to loading 5
 * and connects to the first device using the activity's stored Wi-Fi name and password.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;
import ai.star.oem.R;

import app.core.lib.main.network.ble.scan.BleScanStopper;
import app.net.callback.AbstractCallback;

import java.util.List;

/**
 * 配网进度页面：获取蓝牙设备列表的回调
 */
public class ConnectResultCallback extends AbstractCallback {
    public final Britetro_DeviceConnectProgressActivity activity;

    public ConnectResultCallback(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handleConfigState(ConfigurationState.loading(0));
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.handleConfigState(ConfigurationState.failure(0));
    }

    @Override
    public void onSuccess(Object data) {
        List<BleDeviceModel> deviceModels = (List<BleDeviceModel>) data;
        // Null and empty lists are handled alike: the BLE scan is stopped, then failure is shown
        // with the connection-failure text.
        if (deviceModels == null || deviceModels.isEmpty()) {
            BleScanStopper.Holder.INSTANCE.stop();
            ConfigurationState state = ConfigurationState.failure(0);
            state.setErrorMessage(activity.getString(R.string.connecting_device_failure));
            activity.handleConfigState(state);
            return;
        }
        // Only the first device is used, and it is stored on the activity before connectDevice
        // reads it back from there.
        activity.handleConfigState(ConfigurationState.loading(5));
        activity.bleDevice = deviceModels.get(0);
        activity.viewModel.connectDevice(activity.bleDevice,
                activity.wifiName, activity.password);
    }
}
