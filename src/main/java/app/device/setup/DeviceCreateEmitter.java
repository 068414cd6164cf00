/*
 * Builds a device registration request each time an RxJava observable is subscribed, and hands it
 * to the view model's device registration. The constructor only stores the values. On each
 * subscription, subscribe fills a new ArgCreateDevice from those values and from the current floor
 * net key, floor net id and house id. It then passes a RegisterDeviceCallback2 that holds the
 * emitter, so any emission to subscribers depends on that callback and not on this class.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.star.oem.R;

import android.text.TextUtils;

import app.util.ActivityStack;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

public final class DeviceCreateEmitter implements io.reactivex.ObservableOnSubscribe {
    public final Britetro_BleDeviceViewModel viewModel;
    public final String nodeType;
    public final String deviceName;
    public final String token;
    public final String deviceId;
    public final String meshDevKey;
    public final String mac;
    public final String meshAddress;
    public final String version;
    public final ArgCreateDevice.ProtocolType protocolType;
    public final String protocolTypeStr;
    /**
     * Scanned device model, passed on to the registration callback along with the version and the
     * emitter.
     */
    public final BleDeviceModel model;

    public DeviceCreateEmitter(Britetro_BleDeviceViewModel viewModel, String nodeType, String deviceName, String token,
                               String deviceId, String meshDevKey, String mac, String meshAddress,
                               String version, ArgCreateDevice.ProtocolType protocolType, String protocolTypeStr,
                               BleDeviceModel model) {
        this.viewModel = viewModel;
        this.nodeType = nodeType;
        this.deviceName = deviceName;
        this.token = token;
        this.deviceId = deviceId;
        this.meshDevKey = meshDevKey;
        this.mac = mac;
        this.meshAddress = meshAddress;
        this.version = version;
        this.protocolType = protocolType;
        this.protocolTypeStr = protocolTypeStr;
        this.model = model;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // A new request is built per subscription, so a resubscribe registers again and reads the
        // floor net key, net id and house id again.
        ArgCreateDevice device = new ArgCreateDevice();
        device.setNetKey(viewModel.homeDataManager.getFloorNetKey());
        device.setNetId(viewModel.homeDataManager.getFloorNetId());
        device.setNodeType(nodeType);
        // A null or empty name falls back to the localized device_detail string; for example ""
        // becomes that string, while "Lamp" stays "Lamp".
        device.setName(TextUtils.isEmpty(deviceName) ? ActivityStack.getString(R.string.device_detail) : deviceName);
        device.setHouseId(HouseManager.getInstance().currentHouseId);
        device.setToken(token);
        // Devices registered through this path are always marked as not common.
        device.setCommonDevice(false);
        device.setDeviceId(deviceId);
        device.setMeshDevKey(meshDevKey);
        device.setMac(mac);
        device.setMeshAddress(meshAddress);
        device.setVersion(version);
        device.setProtocolType(protocolType);
        device.setProtocolTypeStr(protocolTypeStr);
        ApiCallbacks.ListenerCallback callback =
                new ApiCallbacks.ListenerCallback<>(new RegisterDeviceCallback2(viewModel, model, version, emitter));
        // Nothing is emitted directly here; the emitter reaches subscribers only through
        // RegisterDeviceCallback2.
        viewModel.deviceRegistration.reigsterDevice(device, callback);
    }
}
