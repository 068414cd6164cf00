/*
 * Watches mesh events during device setup. A disconnect in stage 1 advances setup. A vendor status
 * from the device being set up, carrying attribute 4179, gives its full version, which either
 * moves setup to stage 2 or reports error 16 for unsupported firmware.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import app.text.TextHelper;
import com.blankj.utilcode.util.ConvertUtils;

import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.star.oem.R;

public class MeshStatusCallback extends SimpleMeshCallBack {

    public final DeviceController owner;

    public MeshStatusCallback(DeviceController owner) {
        this.owner = owner;
    }

    @Override
    public void onConnectChanged(int address, boolean connected) {
        super.onConnectChanged(address, connected);
        // Stage 1 is set when registration succeeds, and RegisterDeviceObserver then disconnects,
        // so this disconnect is what moves setup on.
        if (!connected && owner.stage == 1) {
            owner.sendNextStep();
        }
    }

    @Override
    public void onVendorStatusMessage(int address, VendorStatusMessage message) {
        if (owner.bleDevice == null) {
            return;
        }
        // Messages from other mesh nodes are ignored.
        if (address != owner.bleDevice.getMeshPrimaryAddress()) {
            return;
        }
        owner.logMessage(TextHelper.newBuilderWithString("received message : modelAttr=")
                    .append(String.format("0x%04x", message.getModelAttr()))
                    .toString());
        // A reply carrying the version answers the pending request, so the retry is cancelled
        // before the version is parsed.
        if (message.getModelAttr() == 4179) {
            owner.cancelRetry();
            owner.logMessage("获取到全版本号 ==== " + ConvertUtils.bytes2HexString(message.getStatusValue()));
            byte[] temp = new byte[3];
            System.arraycopy(message.getStatusValue(), 0, temp, 0, 3);
            StringBuilder builder = new StringBuilder();
            // Each of the first three status bytes becomes an unsigned decimal padded to two
            // digits. For example, bytes 1, 0 and 12 give 010012, and a byte of 100 or more adds a
            // third digit.
            for (int i = 0; i < temp.length; i++) {
                builder.append(
                        String.format("%02d", temp[i] & 0xff));
            }
            String version = builder.toString();
            owner.updateCurtainMode(version);
            if (owner.isVersionAtLeast(version)) {
                owner.stage = 2;
                owner.sendNextStep();
            } else {
                owner.reportError(
                        16,
                        owner.context.getString(R.string.error_device_firmware_not_support)
                );
            }
        }
    }
}
