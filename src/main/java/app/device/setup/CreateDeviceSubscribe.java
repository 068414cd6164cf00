/*
 * Registers a newly provisioned device with the backend when subscribed. It fills an
 * ArgCreateDevice from the constructor values and from the view model's floor network key, network
 * id and house id. It then picks a display name and hands the request to deviceRegistration.
 * DeviceConnectCallback reports the outcome on the same emitter.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import app.device.api.HouseManager;
import app.device.api.ApiCallbacks.ListenerCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public final class CreateDeviceSubscribe implements ObservableOnSubscribe {
    public final Britetro_DeviceConnectProgressViewModel viewModel;
    public final String nodeType;
    public final String token;
    public final String deviceId;
    public final String meshDevKey;
    public final String mac;
    public final String meshAddress;
    public final String version;
    public final ArgCreateDevice.ProtocolType protocolType;
    public final String protocolTypeStr;

    /**
     * Arguments map in order to nodeType, token, deviceId, meshDevKey, mac, meshAddress and
     * version, then protocolType and protocolTypeStr.
     */
    public CreateDeviceSubscribe(Britetro_DeviceConnectProgressViewModel viewModel, String str, String str2, String str3, String str4, String str5, String str6, String str7, ArgCreateDevice.ProtocolType protocolType, String str8) {
        this.viewModel = viewModel;
        this.nodeType = str;
        this.token = str2;
        this.deviceId = str3;
        this.meshDevKey = str4;
        this.mac = str5;
        this.meshAddress = str6;
        this.version = str7;
        this.protocolType = protocolType;
        this.protocolTypeStr = str8;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        String name;
        Objects.requireNonNull(viewModel);
        ArgCreateDevice argCreateDevice = new ArgCreateDevice();
        argCreateDevice.setNodeType(nodeType);
        if (TextUtils.isEmpty(viewModel.pendingSsid)) {
            // Without a pending SSID the name is four lowercase hex digits from a random value in
            // 0..65534; for example, 4660 gives "1234".
            name = String.format("%04x", new Object[]{Integer.valueOf(new Random().nextInt(65535))});
        } else {
            // With an SSID, the name is the SSID followed by one more than the stored count for
            // the current house; for example, SSID "Home" with a stored count of 2 gives "Home_3".
            SharedPreferences sharedPreferences = viewModel.getApplication().getSharedPreferences("SP_NAME_MESH_DATA", 0);
            sharedPreferences.edit().apply();
            StringBuilder sb = new StringBuilder();
            sb.append("KEY_MESH_PROVISION_LIGHT_COUNT");
            sb.append(HouseManager.getInstance().currentHouseId);
            // The key is the fixed prefix plus the house id from HouseManager. A missing key reads
            // as 0, so the first name ends in "_1".
            int i2 = sharedPreferences.getInt(sb.toString(), 0);
            String str9 = "%s_%d";
            Object[] objArr = new Object[2];
            objArr[0] = viewModel.pendingSsid;
            objArr[1] = Integer.valueOf(i2 + 1);
            // The default locale also decides which digits the count is written with.
            name = String.format(Locale.getDefault(), str9, objArr);
        }
        argCreateDevice.setName(name);
        argCreateDevice.setNetKey(viewModel.deviceManager.getFloorNetKey());
        argCreateDevice.setNetId(viewModel.deviceManager.getFloorNetId());
        argCreateDevice.setHouseId(viewModel.deviceManager.currentHouseId);
        argCreateDevice.setToken(token);
        argCreateDevice.setCommonDevice(false);
        argCreateDevice.setDeviceId(deviceId);
        argCreateDevice.setMeshDevKey(meshDevKey);
        argCreateDevice.setMac(mac);
        argCreateDevice.setMeshAddress(meshAddress);
        argCreateDevice.setVersion(version);
        argCreateDevice.setProtocolType(protocolType);
        argCreateDevice.setProtocolTypeStr(protocolTypeStr);
        // The emitter is passed on, so the registration outcome is what ends this Observable.
        ListenerCallback listenerCallback = new ListenerCallback<>(new DeviceConnectCallback(viewModel, emitter));
        viewModel.deviceRegistration.reigsterDevice(argCreateDevice, listenerCallback);
    }
}
