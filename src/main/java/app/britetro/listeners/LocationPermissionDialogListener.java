/*
 * Handles the location prompt on the device list. The answer "open_location" opens the system
 * location settings; any other answer closes the screen if location is still off.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.home.helper.NetworkUtils2;

public class LocationPermissionDialogListener implements CommonDialog.ResultCallback {

    public final Britetro_DeviceListActivity activity;

    public LocationPermissionDialogListener(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        if ("open_location".equals(o)) {
            NetworkUtils2.openLocationSettings(activity);
        } else {
            // Checked again on each other answer, so the list stays open if location was turned on
            // in the meantime.
            final boolean enabled = NetworkUtils2.isLocationEnabled(activity);
            if (!enabled) {
                activity.finish();
            }
        }
    }

}
