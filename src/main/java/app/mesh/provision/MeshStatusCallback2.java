/*
 * Listens for vendor status replies for a single-device session and sorts them by model attribute.
 * For 4104 it stores the status string and asks the node for attribute 1. For 1 it stores the
 * version. For 32768 it stores the gateway code and Wi-Fi cloud value. Replies for 1 and 32768 end
 * with session.notifyResult, so a normal node finishes through 4104 then 1, and a gateway through
 * 32768.
 */
package app.mesh.provision;

import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.android.mesh.vendor.VendorNetworkInfoStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorOpcode;

import app.mesh.group.MeshController;

import app.log.AppLogger;
import app.home.helper.ByteUtils;

import java.nio.ByteOrder;

/**
 * mesh状态回调
 */
public class MeshStatusCallback2 extends SimpleMeshCallBack {

    public final ProvisionSession session;

    public MeshStatusCallback2(ProvisionSession session) {
        this.session = session;
    }

    @Override
    public void onVendorStatusMessage(int src, VendorStatusMessage message) {
        AppLogger.debug("receive vendor status message", src, Integer.toHexString(message.getOpCode()), Integer.toHexString(message.getModelAttr()));

        // Version bytes become unsigned decimals of at least two digits, e.g. {1, 12} gives
        // "0112".
        if (1 == message.getModelAttr()) {
            byte[] versions = message.getStatusValue();
            StringBuilder builder = new StringBuilder();
            // 转成十进制
            if (versions != null) {
                for (byte b : versions) {
                    builder.append(String.format("%02d", b & 0xFF));
                }
            }
            String versionStr = builder.toString();
            session.result.setVersion(versionStr);
            session.notifyResult();
        } else if (4104 == message.getModelAttr()) {
            // 获取设备状态

            String attrGet = ByteUtils.bytesToHex(message.getParams());
            // The stored status is the hex of the ATTR_STATUS opcode value as 3 big-endian bytes,
            // followed by the hex of the reply's params.
            String statusValue = ByteUtils.bytesToHex(MeshParserUtils.integer2Bytes(VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value, 3, ByteOrder.BIG_ENDIAN));
            session.result.setMeshDeviceStatus(statusValue + attrGet);

            // 请求设备的版本号
            int destAddr = session.node.getUnicastAddress();
            // Needs session.node to be set already; the attribute 1 reply that follows finishes
            // the session through notifyResult.
            MeshController.InstanceHolder.instance.send(destAddr, 1, 2, false);

        } else if (32768 == message.getModelAttr()) {
            // 记住网关的配网码
            session.result.setCode(((VendorNetworkInfoStatusMessage) message).getCode() + "");
            // The cast holds only if replies with attribute 32768 are
            // VendorNetworkInfoStatusMessage instances.
            session.result.setWifiCloud(((VendorNetworkInfoStatusMessage) message).getWifiCloud() + "");
            session.notifyResult();
        }
    }

}
