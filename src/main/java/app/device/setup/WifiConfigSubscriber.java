package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

import app.mesh.setup.MeshSetupController;
import app.mesh.setup.smartconfig.SmartConfigV3Sender;
import app.smartconfig.broadcast.SmartConfigSender;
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
     * setupController is created on first use and then reused by the view model.
     */
    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        BleDevice bleDevice = this.device.getDevice();
        AppLogger.logWithTag(3, "batch", "开始蓝牙配网：" + bleDevice.getName());
        if (this.viewModel.setupController == null) {
            this.viewModel.setupController = new MeshSetupController(this.viewModel.getApplication());
        }
        // The BLE device is only set when provider 3 is a SmartConfigV3Sender. It is set before
        // startConfig.
        SmartConfigSender strategy = this.viewModel.setupController.selectProvider(3);
        if (strategy instanceof SmartConfigV3Sender) {
            ((SmartConfigV3Sender) strategy).bleDevice = bleDevice;
        }
        // Only the Wi-Fi name is logged, never the password.
        AppLogger.logWithType("wifiName: " + this.wifiName, 3);
        ArgSystemSettings.ServiceLocation serviceLocation = ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation;
        // Progress and the outcome are passed to BleCommunicationCallback, which holds the emitter.
        String token = this.viewModel.setupController.startProvisioning(this.wifiName, this.password, serviceLocation.getValue(),
                new BleCommunicationCallback(this.viewModel, emitter, this.device));
        AppLogger.debug("配网通讯结束：token = " + token);
        // A non-empty token is handed to buildRegisterObservable at once as the result's random value.
        // An empty token leaves everything to the callback.
        if (!TextUtils.isEmpty(token)) {
            DeviceResultModel model = new DeviceResultModel();
            model.setRandom(token);
            this.viewModel.buildRegisterObservable(this.device, model);
        }
    }

}
