/*
 * Click handler that asks the device detail activity to check Bluetooth and show its source popup.
 * It passes two new refresh tasks, each bound to the same activity.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import android.view.View;

public final class DeviceDetailDeleteClickListener implements View.OnClickListener {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailDeleteClickListener(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkBleAndShowSourcePopup(new DeviceDetailRefreshTask3(activity), new DeviceDetailRefreshTask(activity));
    }
}
