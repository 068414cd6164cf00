/*
 * Handles the server answer for a batch of pending devices. A failure or an empty list ends the
 * batch with onComplete(false). Otherwise the parameters are stored and one result is built per
 * entry from the pending device at the same index, and provisionNext starts the batch.
 */
package app.mesh.provision;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.text.TextUtils;

import app.device.mesh.provision.ProvisionListener;
import app.home.helper.ScanRecord;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表回调
 */
public class DeviceListCallback implements ArgHttpCallback {

    public final BatchProvisioner session;

    public DeviceListCallback(BatchProvisioner session) {
        this.session = session;
    }

    @Override
    public void argHttpFailureCallbak(ArgHTTPError error) {
        ProvisionListener listener = session.listener;
        if (listener != null) {
            listener.onComplete(false);
        }
    }

    @Override
    public void argHttpSuccessCallback(Object o) {
        List provisionParams = (List) o;
        if (provisionParams == null || provisionParams.isEmpty()) {
            ProvisionListener listener = session.listener;
            if (listener != null) {
                listener.onComplete(false);
            }
            return;
        }
        session.provisionParams = provisionParams;
        session.results = new ArrayList<>();
        // Entries pair with pendingDevices by index, so pendingDevices must hold at least as many
        // items as this list, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0, size = provisionParams.size(); i < size; i++) {
            DeviceResultModel result = new DeviceResultModel();
            BleDeviceModel deviceModel = session.pendingDevices.get(i);
            String deviceId = deviceModel.getMeshUUID();
            boolean isGatewayNode = ScanRecord.isPartialUuid16(deviceId);
            // A protocol type on the device model wins. Only when it is empty is one derived: a
            // gateway or a non-empty ssid gives BLE_MESH_WIFI. Example: no type, not a gateway,
            // empty ssid gives BLE_MESH.
            if (!TextUtils.isEmpty(deviceModel.getProtocolType())) {
                result.setProtocolTypeStr(deviceModel.getProtocolType());
            } else {
                if (isGatewayNode || !TextUtils.isEmpty(session.ssid)) {
                    result.setProtocolTypeStr(ArgCreateDevice.ProtocolType.BLE_MESH_WIFI.getType());
                } else {
                    result.setProtocolTypeStr(ArgCreateDevice.ProtocolType.BLE_MESH.getType());
                }
            }
            // The device id is set only for non-gateway nodes in a batch with no ssid.
            if (TextUtils.isEmpty(session.ssid) && !isGatewayNode) {
                result.setDeviceId(deviceId);
            }
            result.setMac(deviceModel.getDevice().getAddress());
            // The primary unicast address of the matching entry is stored as a decimal string;
            // MeshStatusCallback later reads it back with Integer.parseInt.
            result.setMeshAddress(String.valueOf(session.provisionParams.get(i).getUnicastAddressVo().getPrimaryAddress()));
            result.setDeviceName(deviceModel.getDevice().getName());
            result.setNodeType(isGatewayNode ? "1" : "0");
            session.results.add(result);
        }
        session.provisionNext();
    }

}
