/*
 * Handles the end of single-device provisioning. On success it stores the node, device key,
 * unicast address, MAC and protocol type in the session result. A gateway node is then sent Wi-Fi
 * settings with a fresh random token, and a normal node is asked for its status with attribute
 * 4104. MeshStatusCallback2 handles the replies to either message.
 */
package app.mesh.provision;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.transport.ProvisionedMeshNode;

import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import app.smartconfig.broadcast.Md5Utils;

import app.log.AppLogger;
import app.log.Logger2;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * 单设备配网结果回调
 */
public class ProvisionSuccessCallback implements BleMeshController.ProvisionCallback {

    public final ProvisionSession session;

    public ProvisionSuccessCallback(ProvisionSession session) {
        this.session = session;
    }

    @Override
    public void onProvisionFailed(String error) {
        // Failures are only logged here; the session's result listener is not called.
        Logger2.error(error);
    }

    @Override
    public void onProvisionSuccess(ProvisionedMeshNode provisionedMeshNode) {

        AppLogger.debug("mesh", "配网成功啦。。。。");
        session.node = provisionedMeshNode;
        session.result.setDeviceKey(MeshParserUtils.bytesToHex(provisionedMeshNode.getDeviceKey()));
        // The unicast address is stored as a decimal string.
        session.result.setMeshAddress(String.valueOf(provisionedMeshNode.getUnicastAddress()));
        session.result.setMac(session.device.device.getAddress());

        if (session.result.isGatewayNode()) {
            session.result.setProtocolType(ArgCreateDevice.ProtocolType.BLE_MESH_WIFI);
        } else {
            session.result.setProtocolType(ArgCreateDevice.ProtocolType.BLE_MESH);
        }

        if (session.result.isGatewayNode()) {
            // 当前节点是网关，直接配置服务器地址
            String tokenStr = new BigInteger(128, new SecureRandom()).toString();
            String token = Md5Utils.md5Upper(tokenStr);
            session.result.setRandom(token);
            int index = HouseManager.getInstance().getFloorNetId();
            // The session mode goes in the service location argument and the device MAC in the
            // BSSID argument.
            MeshController.InstanceHolder.instance.sendWifiReset(provisionedMeshNode.getUnicastAddress(), session.ssid, session.password, session.mode, token, session.result.getMac(), index);
        } else {
            // 普通节点，请求状态
            MeshController.InstanceHolder.instance.send(provisionedMeshNode.getUnicastAddress(), 4104, 2, false);
        }
    }


}
