/*
 * Handles the choices offered by DeleteDeviceDialog2 during room selection. Force delete asks the
 * mesh controller to auto-connect when isProxyLogin2 is false, then opens a DeleteDeviceDialog for
 * the device's model type, with DeleteDialogListener handling its confirm. Completion posts a
 * fresh device update event on the default EventBus and routes to the set-name screen with the
 * activity's gateway, device, picture, name, product key and fromWhich. Retry and cancel do
 * nothing.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import app.britetro.ui.dialog.DeleteDeviceDialog;
import app.britetro.ui.dialog.DeleteDeviceDialog2;
import app.mesh.group.MeshController;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import org.greenrobot.eventbus.EventBus;

public class SelectRoomCallback implements DeleteDeviceDialog2.DeleteResultListener {

    public final Britetro_SelectRoomActivity activity;
    public final ArgDevice device;
    public final String roomId;

    public SelectRoomCallback(Britetro_SelectRoomActivity activity, ArgDevice device, String roomId) {
        this.activity = activity;
        this.device = device;
        this.roomId = roomId;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onForceDelete() {
        MeshController meshController = MeshController.InstanceHolder.instance;
        // The connect request is made only when isProxyLogin2 reports false, and the dialog opens
        // right after it either way.
        if (!meshController.isProxyLogin2()) {
            meshController.autoConnect2();
        }
        DeleteDeviceDialog deleteDeviceDialog = new DeleteDeviceDialog(activity, device.getModelTypeId(), 1);
        // Kept on the activity in sceneSelectHelper, which now holds the open delete dialog.
        activity.sceneSelectHelper = deleteDeviceDialog;
        deleteDeviceDialog.callback = new DeleteDialogListener(activity, device, roomId);
        deleteDeviceDialog.show();
    }

    @Override
    public void onComplete() {
        DeviceUpdateEvent deviceUpdateEvent = DeviceUpdateEvent.create();
        EventBus.getDefault().post(deviceUpdateEvent);
        ARouter.getInstance().build("/device/setName")
                .withString("gatewayId", activity.gatewayId)
                .withString("deviceId", activity.deviceId)
                .withString("picUrl", activity.picUrl)
                .withString("name", activity.deviceName)
                .withString("productKey", activity.productKey)
                .withInt("fromWhich", activity.fromWhich)
                .navigation();
    }

    @Override
    public void onCancel() {

    }
}
