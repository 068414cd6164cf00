/*
 * Forwards a click on the device detail screen to the activity's Bluetooth check. Each click
 * builds a new DeviceDetailRefreshTask2 and a new DeviceDetailRefreshRunnable and passes both.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import android.view.View;

public final class DeviceDetailClickListener implements View.OnClickListener {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailClickListener(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.checkBleAndShowSourcePopup(new DeviceDetailRefreshTask2(activity), new DeviceDetailRefreshRunnable(activity));
    }
}
