/*
 * Registers one newly found BLE device with the backend when its Observable is subscribed. The
 * constructor captures every request field. subscribe builds an ArgCreateDevice from those fields
 * and sends it through the view model's device registration. RegisterDeviceCallback holds the
 * emitter and emits the result or the error. Nothing is sent until subscription, and each new
 * subscription sends another registration.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.star.oem.R;

import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.util.ActivityStack;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CreateDeviceSubscriber implements ObservableOnSubscribe {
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
    public final BleDeviceModel model;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ArgCreateDevice device = new ArgCreateDevice();
        device.setNodeType(nodeType);
        // Without a name the generic device label is used
        device.setName(TextUtils.isEmpty(deviceName) ? ActivityStack.getString(R.string.device_detail) : deviceName);
        // The house id is read from the HouseManager singleton at subscribe time, not captured
        // with the other fields, so the device goes to whichever house is current when the request
        // is sent.
        device.setHouseId(HouseManager.getInstance().currentHouseId);
        device.setToken(token);
        // Every device registered here is flagged as not a common device.
        device.setCommonDevice(false);
        device.setDeviceId(deviceId);
        device.setMeshDevKey(meshDevKey);
        device.setMac(mac);
        device.setMeshAddress(meshAddress);
        device.setVersion(version);
        device.setProtocolType(protocolType);
        device.setProtocolTypeStr(protocolTypeStr);
        // The emitter is handed over with the view model and model, so the Observable's item or
        // error comes from the registration reply, not from this method.
        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(new RegisterDeviceCallback(viewModel, model, emitter));
        viewModel.deviceRegistration.reigsterDevice(device, callback);
    }

    public CreateDeviceSubscriber(Britetro_BleDeviceViewModel viewModel, String nodeType, String deviceName, String token, String deviceId, String meshDevKey, String mac, String meshAddress, String version, ArgCreateDevice.ProtocolType protocolType, String protocolTypeStr, BleDeviceModel model) {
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
}
