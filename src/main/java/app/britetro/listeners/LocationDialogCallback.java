/*
 * Handles the location dialog result on the device detail screen. "open_location" opens the system
 * location settings. Any other result, including null, finishes the screen unless location is
 * already enabled.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import app.home.helper.NetworkUtils2;

public class LocationDialogCallback implements CommonDialog.ResultCallback {

  public final Britetro_DeviceDetailActivity activity;

  public LocationDialogCallback(Britetro_DeviceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Object obj) {
    if ("open_location".equals(obj))
      NetworkUtils2.openLocationSettings(activity);
    else if (!NetworkUtils2.isLocationEnabled(activity)) {
      activity.finish();
    }
  }
}
