package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

import app.mesh.ConfigManager;
import app.mesh.ble.BleConfigStrategy;
import app.mesh.strategy.ConfigStrategy;
import app.log.AppLogger;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * 开始蓝牙配网，把wifi信息发送给设备
 */
public final class WifiConfigSubscriber implements ObservableOnSubscribe {
    public final Britetro_BleDeviceViewModel viewModel;
    public final BleDeviceModel device;
    public final String wifiName;
    public final String password;

    public WifiConfigSubscriber(Britetro_BleDeviceViewModel viewModel, BleDeviceModel device, String wifiName, String password) {
        this.viewModel = viewModel;
        this.device = device;
        this.wifiName = wifiName;
        this.password = password;
    }

    /**
     * configManager is created on first use and then reused by the view model.
     */
    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        BleDevice bleDevice = this.device.getDevice();
        AppLogger.logWithTag(3, "batch", "开始蓝牙配网：" + bleDevice.getName());
        if (this.viewModel.configManager == null) {
            this.viewModel.configManager = new ConfigManager(this.viewModel.getApplication());
        }
        // The BLE device is only set when strategy 3 is a BleConfigStrategy. It is set before
        // startConfig.
        ConfigStrategy strategy = this.viewModel.configManager.getStrategy(3);
        if (strategy instanceof BleConfigStrategy) {
            ((BleConfigStrategy) strategy).device = bleDevice;
        }
        // Only the Wi-Fi name is logged, never the password.
        AppLogger.logWithType("wifiName: " + this.wifiName, 3);
        ArgSystemSettings.ServiceLocation serviceLocation = ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation;
        // Progress and the outcome are passed to BleConfigCallback, which holds the emitter.
        String token = this.viewModel.configManager.startConfig(this.wifiName, this.password, serviceLocation.getValue(),
                new BleConfigCallback(this.viewModel, emitter, this.device));
        AppLogger.debug("配网通讯结束：token = " + token);
        // A non-empty token is handed to handleDeviceResult at once as the result's random value.
        // An empty token leaves everything to the callback.
        if (!TextUtils.isEmpty(token)) {
            DeviceResultModel model = new DeviceResultModel();
            model.setRandom(token);
            this.viewModel.handleDeviceResult(this.device, model);
        }
    }

}
