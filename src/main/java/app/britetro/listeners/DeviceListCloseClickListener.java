/*
 * Click handler that finishes the device list activity it was built with, which closes the screen.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;

import android.view.View;

public final class DeviceListCloseClickListener implements View.OnClickListener {

    public final Britetro_DeviceListActivity activity;

    public DeviceListCloseClickListener(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
