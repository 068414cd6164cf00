/*
 * Builds the registration request for a newly provisioned mesh device when an RxJava Observable
 * created from this subscriber is subscribed, and sends it through the DeviceController's
 * registration object. The constructor only stores the identifiers and keys. subscribe reads a
 * per-house counter from shared preferences to number the default name. It then fills an
 * ArgCreateDevice from the stored values plus the current floor's network key and id, and hands
 * the emitter to a CopyDeviceCallback, so the stream's outcome is left to that callback.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.api.HouseManager;
import app.device.api.ApiCallbacks.ListenerCallback;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Locale;

public final class DeviceCreateSubscriber implements ObservableOnSubscribe {
    /**
     * Supplies the Context for shared preferences, the house id put in the request, and the
     * registration object that performs the call.
     */
    public final DeviceController creator;
    public final BleDeviceModel device;
    public final String nodeType;
    public final String deviceId;
    public final String mac;
    public final String meshAddress;
    public final String meshDevKey;
    public final String version;
    public final ArgCreateDevice.ProtocolType protocolType;
    public final String protocolTypeStr;
    public final String token;

    public DeviceCreateSubscriber(DeviceController creator,
                                  BleDeviceModel device,
                                  String nodeType,
                                  String token,
                                  String deviceId,
                                  String meshDevKey,
                                  String mac,
                                  String meshAddress,
                                  String version,
                                  ArgCreateDevice.ProtocolType protocolType, String protocolTypeStr) {
        this.creator = creator;
        this.device = device;
        this.nodeType = nodeType;
        this.token = token;
        this.deviceId = deviceId;
        this.meshDevKey = meshDevKey;
        this.mac = mac;
        this.meshAddress = meshAddress;
        this.version = version;
        this.protocolType = protocolType;
        this.protocolTypeStr = protocolTypeStr;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SharedPreferences sp = creator.context.getSharedPreferences("SP_NAME_MESH_DATA", Context.MODE_PRIVATE);
        sp.edit().apply();

        // The counter key is the fixed prefix joined with HouseManager's current house id, so each
        // house keeps its own count; a missing key reads as 0.
        int count = sp.getInt("KEY_MESH_PROVISION_LIGHT_COUNT" + HouseManager.getInstance().currentHouseId, 0);
        // Numbers the name with the next count, e.g. model name Lamp with a stored count of 2
        // gives Lamp_3; the digits are formatted in the default locale.
        String deviceName = String.format(Locale.getDefault(), "%s_%d", device.getDeviceName(), count + 1);

        ArgCreateDevice createDevice = new ArgCreateDevice();
        // Network key and id come from HouseManager's current floor, while the house id set below
        // comes from the controller's mesh state.
        createDevice.setNetKey(HouseManager.getInstance().getFloorNetKey());
        createDevice.setNetId(HouseManager.getInstance().getFloorNetId());
        createDevice.setNodeType(nodeType);
        createDevice.setName(deviceName);
        createDevice.setHouseId(creator.meshState.currentHouseId);
        createDevice.setToken(token);
        createDevice.setDeviceId(deviceId);
        createDevice.setCommonDevice(false);
        createDevice.setMeshDevKey(meshDevKey);
        createDevice.setMac(mac);
        createDevice.setMeshAddress(meshAddress);
        createDevice.setVersion(version);
        createDevice.setProtocolType(protocolType);
        createDevice.setProtocolTypeStr(protocolTypeStr);

        // Nothing in this method emits or completes; the emitter is handed to CopyDeviceCallback,
        // so subscribers see a result only when that callback acts on it.
        ListenerCallback listenerCallback = new ListenerCallback<>(new CopyDeviceCallback(creator, emitter));
        creator.registration.reigsterDevice(createDevice, listenerCallback);
    }
}
