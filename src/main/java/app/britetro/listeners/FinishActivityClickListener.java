/*
 * Closes the device about screen by calling finish on it. The clicked view is ignored.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceAboutActivity;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {
  public final Britetro_DeviceAboutActivity activity;

  public FinishActivityClickListener(Britetro_DeviceAboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
