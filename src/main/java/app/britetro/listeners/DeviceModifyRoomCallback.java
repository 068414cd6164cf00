/*
 * Handles the result of assigning a device to a room from the room picker. It shows the loading
 * dialog unless one is already visible, dismisses it on completion, and shows failures as toasts.
 * A success whose room matches the activity's roomId broadcasts a device update and opens the name
 * setting screen with the device's details. It can also start adding a mesh sub device, and it
 * closes the picker in most cases.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.configuration.data.model.ACGatewayAddSubDeviceModel;
import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import app.device.mesh.setup.SubDeviceAddFlow;
import app.britetro.callbacks.AppUtils;
import app.net.callback.AbstractCallback;

import org.greenrobot.eventbus.EventBus;

public class DeviceModifyRoomCallback extends AbstractCallback {

    public final Britetro_SelectRoomActivity activity;

    public DeviceModifyRoomCallback(Britetro_SelectRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // This check keeps a second dialog from opening when one is already showing; a null
        // loadingDialog means none has been created yet.
        if (null == activity.loadingDialog || !activity.loadingDialog.isShowing()) {
            activity.showLoadingDialog(false);
        }
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String message) {
    	// Code -1 shows the server message as it is; any other code is turned into text by
    	// AppUtils.getErrorMessage, which also receives R.string.fail_to_edit.
    	if (code == -1) {
    		ToastUtil.showCustomToast(message, Toast.LENGTH_SHORT);
    	} else {
    		ToastUtil.showCustomToast(AppUtils.getErrorMessage(activity.getApplicationContext(), code, R.string.fail_to_edit), Toast.LENGTH_SHORT);
    	}
    }

    @Override
    public void onSuccess(Object object) {
        DeviceUpdateEvent event = (DeviceUpdateEvent) object;
        // A null event, or one whose roomId differs from the activity's, changes nothing.
        // TextUtils.equals treats two nulls as equal, so a null roomId on both sides still passes.
        if (null != event && TextUtils.equals(event.roomId, activity.roomId)) {
            EventBus.getDefault().post(DeviceUpdateEvent.create());
            // The "roomId" extra comes from the event and the "roomName" extra from
            // activity.deviceVersion. All other extras are copied from the activity's fields.
            ARouter.getInstance().build("/device/setName")
                    .withString("authId", activity.authId)
                    .withString("gatewayId", activity.gatewayId)
                    .withString("deviceId", activity.deviceId)
                    .withString("picUrl", activity.picUrl)
                    .withString("name", activity.deviceName)
                    .withString("productKey", activity.productKey)
                    .withInt("fromWhich", activity.fromWhich)
                    .withString("roomId", event.roomId)
                    .withString("roomName", activity.deviceVersion)
                    .withString("padType", activity.padType)
                    .withString("mType", activity.mType)
                    .navigation();
            // Sub device adding starts after navigation is requested, and only when
            // isSpecialDevice returns true. It uses the mesh primary address and the event's room.
            if (activity.isSpecialDevice())
                SubDeviceAddFlow.Holder.instance.startAddingSubDevice(new ACGatewayAddSubDeviceModel(activity.deviceId, activity.meshPrimaryAddress, event.roomId));
            // The picker stays open only when mType is "YS" and fromWhich is not 2. For example,
            // "YS" with fromWhich 1 stays open, while fromWhich 2 always finishes.
            if (!TextUtils.equals(activity.mType, "YS") || activity.fromWhich == 2) {
                activity.finish();
            }

        }
    }
}
