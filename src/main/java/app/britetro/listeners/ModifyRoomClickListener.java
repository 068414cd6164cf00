/*
 * Opens the device modify route to change a device's room, using request code 513 so the detail
 * activity gets the result back. Devices logged in by authorization use the activity's own id,
 * name and room fields. Other devices use the ViewModel's current device: virtual devices are
 * refused with a toast, and the rest also pass mesh primary address, remote-key flag and net id.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class ModifyRoomClickListener implements View.OnClickListener {
    public final Britetro_DeviceDetailActivity activity;

    @Override
    public final void onClick(View v) {
        // Authorized-login devices take only the activity fields and skip the virtual and mesh
        // checks.
        if (activity.authorizedLoginDevice) {
            ARouter.getInstance().build("/device/modify").withString("placeHolderId", activity.deviceId).withString("deviceName", activity.deviceName).withString("roomId", activity.roomId).withBoolean("isAuthorizedLoginDevice", true).withBoolean("updateRoom", true).navigation(activity, 513);
            return;
        }
        // When the ViewModel has no device loaded yet, the tap does nothing.
        ArgDevice device = activity.viewModel.device.getValue();
        if (device != null) {
            // Virtual devices cannot change room, so a toast is shown and nothing is opened.
            if (device.hasVirtualFlag()) {
                ToastUtil.showShortToast(R.string.virtual_device_cannot_change_room_tips);
                return;
            }
            Postcard postcard = ARouter.getInstance().build("/device/modify").withString("placeHolderId", device.getDeviceId()).withString("roomId", device.getRoomId()).withBoolean("updateRoom", true).withInt("meshPrimaryAddress", device.getMeshPrimaryAddress());
            LiveData remoteControlKeySet = activity.viewModel.remoteControlKeySet;
            // The remote-key flag is true only when the LiveData exists and holds TRUE; a null
            // value or null LiveData gives false.
            postcard.withBoolean("isRemoteControlKetSet", remoteControlKeySet != null && Boolean.TRUE.equals(remoteControlKeySet.getValue())).withInt("netId", device.getNetId()).navigation(activity, 513);
        }
    }

    public ModifyRoomClickListener(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }
}
