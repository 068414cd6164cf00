/*
 * Reacts to vendor status messages for the device currently being provisioned in a batch, filling
 * its result and deciding when it is finished. A network-info reply finishes a gateway at once.
 * For other nodes it either reads the full version, whose reply completes the device, or sends
 * attribute 4104. The 4104 reply triggers a read of attribute 1, and the attribute 1 reply
 * completes the device through onDeviceSuccess.
 */
package app.mesh.provision;

import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.android.mesh.vendor.VendorNetworkInfoStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorOpcode;

import app.mesh.group.MeshController;

import app.log.AppLogger;

import java.nio.ByteOrder;

/**
 * 网络状态回调
 */
public class MeshStatusCallback extends SimpleMeshCallBack {

    public final BatchProvisioner session;

    public MeshStatusCallback(BatchProvisioner session) {
        this.session = session;
    }

    @Override
    public void onVendorStatusMessage(int index, VendorStatusMessage statusMessage) {
        // Replies that arrive after the batch has stopped are ignored, so they cannot change a
        // finished result.
        if (session.stopped) {
            return;
        }
        if (4179 == statusMessage.getModelAttr()) {
            // 全版本号
            AppLogger.log("获取到全版本号 ==== " + MeshParserUtils.bytesToHex(statusMessage.getStatusValue()));
            byte[] statusValue = statusMessage.getStatusValue();
            // At least three bytes are needed: the first three are the version and the rest are
            // status. Example: a 5-byte payload gives version bytes 0 to 2 and a 2-byte status.
            if (statusValue == null || statusValue.length < 3) {
                return;
            }
            byte[] versionBytes = new byte[3];
            int statusLength = statusValue.length - 3;
            byte[] statusBytes = new byte[statusLength];
            System.arraycopy(statusValue, 0, versionBytes, 0, 3);
            System.arraycopy(statusValue, 3, statusBytes, 0, statusLength);
            // The status string is rebuilt from the hex of the 3-byte big-endian status opcode, a
            // literal 00 byte, 4104 as two little-endian bytes, and then the remaining status
            // bytes.
            String deviceStatus = MeshParserUtils.bytesToHex(MeshParserUtils.integer2Bytes(VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value,
                    3, ByteOrder.BIG_ENDIAN)) + "00"
                    + MeshParserUtils.bytesToHex(MeshParserUtils.integer2Bytes(4104, 2, ByteOrder.LITTLE_ENDIAN))
                    + MeshParserUtils.bytesToHex(statusBytes);
            session.currentResult.setMeshDeviceStatus(deviceStatus);
            session.currentResult.setVersion(session.toDecimalString(versionBytes));
            AppLogger.log("上报设备全状态 ==== " + session.currentDevice);
            // The device is removed from retryDevices, when that list exists, before success is
            // reported.
            if (session.retryDevices != null) {
                session.retryDevices.remove(session.currentDevice);
            }
            AppLogger.log("完成单个设备配网 ==== " + session.currentDevice);
            session.onDeviceSuccess(session.currentResult);
        } else if (1 == statusMessage.getModelAttr()) {
            // 标准版本号
            String version = session.toDecimalString(statusMessage.getStatusValue());
            session.currentResult.setVersion(version);
            session.onDeviceSuccess(session.currentResult);
        } else if (4104 == statusMessage.getModelAttr()) {
            // 设备状态变化上报
            String params = MeshParserUtils.bytesToHex(statusMessage.getParams());
            String opcode = MeshParserUtils.bytesToHex(MeshParserUtils.integer2Bytes(VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value, 3,
                    ByteOrder.BIG_ENDIAN));
            session.currentResult.setMeshDeviceStatus(opcode + params);
            // The address is the decimal string stored when the results were built. Requesting
            // attribute 1 here leads to the version branch above, which completes the device.
            int meshAddress = Integer.parseInt(session.currentResult.getMeshAddress());
            MeshController.InstanceHolder.instance.send(meshAddress, 1, 2, false);
        } else if (32768 == statusMessage.getModelAttr()) {
            // 网络信息
            AppLogger.log("获取到网络信息 ==== " + MeshParserUtils.bytesToHex(statusMessage.getStatusValue()));
            VendorNetworkInfoStatusMessage networkInfoMessage = (VendorNetworkInfoStatusMessage) statusMessage;
            session.currentResult.setCode(String.valueOf(networkInfoMessage.getCode()));
            session.currentResult.setWifiCloud(String.valueOf(networkInfoMessage.getWifiCloud()));
            int meshAddress = Integer.parseInt(session.currentResult.getMeshAddress());
            // Gateways finish here. Simplified provisioning reads the full version (the 4179
            // reply); otherwise attribute 4104 is requested first.
            if (!session.currentResult.isGatewayNode()) {
                if (session.provisionedNode.isSimplifyProvision()) {
                    session.requestFullVersion(meshAddress);
                } else {
                    MeshController.InstanceHolder.instance.send(meshAddress, 4104, 2, false);
                }
            } else {
                session.onDeviceSuccess(session.currentResult);
            }
        }
    }

}
