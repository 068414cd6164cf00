/*
 * Opens the "/device/modify" route with request code 512 when the device detail entry is clicked.
 * Authorized-login devices pass the activity's stored id, name and room plus the authorized flag.
 * Other devices pass the id and name of the view model's current device, and the click does
 * nothing when that device is null.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeviceModifyClickListener implements View.OnClickListener {

    public final Britetro_DeviceDetailActivity activity;

    public DeviceModifyClickListener(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.authorizedLoginDevice) {
            ARouter.getInstance().build("/device/modify").withString("placeHolderId", activity.deviceId)
                    .withString("deviceName", activity.deviceName).withString("roomId", activity.roomId)
                    .withBoolean("isAuthorizedLoginDevice", true).navigation(activity, 512);
        } else {
            ArgDevice value = activity.viewModel.device.getValue();
            if (value != null) {
                ARouter.getInstance().build("/device/modify").withString("placeHolderId", value.getDeviceId())
                        .withString("deviceName", value.getName()).navigation(activity, 512);
            }
        }
    }

}
