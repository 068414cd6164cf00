/*
 * Click handler that leaves the device connection progress screen, first posting a ResultCode of 2
 * on the default EventBus.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;

import android.view.View;

import app.device.holder.ResultCode;

public final class ExitDeviceConnectListener implements View.OnClickListener {
    public final Britetro_DeviceConnectProgressActivity activity;

    public ExitDeviceConnectListener(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The post comes before finish, so the result is sent even though the activity then
        // closes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultCode(2));
        activity.finish();
    }
}
