/*
 * Handles the result of a device-list request by sending mesh reset commands for the removed
 * devices. Gateway sub-devices get a command addressed to their gateway. Other mesh devices get a
 * reset at their own address, but the local node is held back. On success or failure the loading
 * dialog is dismissed, and on success the dialog also leaves edit mode.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.akeetabone.base.BoneActivity;

import android.text.TextUtils;

import app.mvvm.result.ResultListenerAdapter;
import app.mesh.group.MeshController;

import java.util.List;

public class RemoveDevicesCallback extends ResultListenerAdapter {
    public final DeviceListObserver parent;

    public RemoveDevicesCallback(DeviceListObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int i, String str) {
        BoneActivity activity = this.parent.dialog.activity;
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Holds the local node's address, or -1 for none. If more than one local node matches, the
        // later one wins.
        int i = -1;
        for (Britetro_HomeDeviceModel model : (List<Britetro_HomeDeviceModel>) obj) {
            if (model.isACGatewaySubDevice()) {
                // The gateway is looked up by the sub-device's parent record ID; if it isn't
                // found, no command is sent for that sub-device.
                Britetro_HomeDeviceModel gateway = this.parent.dialog.homeViewModel.findDeviceByHolderId(model.getParentDeviceRecordId());
                if (gateway != null) {
                    int meshPrimaryAddress = gateway.getMeshPrimaryAddress();
                    MeshController controller = MeshController.InstanceHolder.instance;
                    boolean notProxyLogin = !controller.isProxyLogin2();
                    // The payload is the sub-device's address in little-endian order. For example,
                    // address 0x0102 becomes bytes 02 01 and hex "0201".
                    controller.send(meshPrimaryAddress, 4170, com.blankj.utilcode.util.ConvertUtils.bytes2HexString(new byte[]{(byte) (model.getMeshPrimaryAddress() & 255), (byte) ((model.getMeshPrimaryAddress() >> 8) & 255)}), notProxyLogin);
                }
                // Gateway sub-devices never reach the direct-reset branch below.
                continue;
            }
            // Non-mesh devices and mesh devices with model type ID "30" get no command.
            if (model.isMeshDevice() && !TextUtils.equals(model.getModelTypeId(), "30")) {
                int meshPrimaryAddress = model.getMeshPrimaryAddress();
                MeshController controller = MeshController.InstanceHolder.instance;
                if (!controller.isLocalDevice(meshPrimaryAddress)) {
                    controller.send(meshPrimaryAddress, 32769, "", !controller.isProxyLogin2());
                    continue;
                }
                // the local node is reset last
                i = meshPrimaryAddress;
            }
        }
        // The held-back local node is reset after every other command has been queued.
        if (i != -1) {
            app.log.AppLogger.logWithTag("homeapp.log", "BatchRemove 重置节点设备-----", null);
            MeshController controller = MeshController.InstanceHolder.instance;
            controller.send(i, 32769, "", !controller.isProxyLogin2());
        }
        BoneActivity activity = this.parent.dialog.activity;
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
        // Edit mode is left only on success; failure just drops the loading dialog.
        this.parent.dialog.setEditMode(false);
    }
}
