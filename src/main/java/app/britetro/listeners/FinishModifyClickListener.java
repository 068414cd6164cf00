/*
 * Closes the device modify screen by calling finish on it. The clicked view is ignored.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyActivity;

import android.view.View;

public final class FinishModifyClickListener implements View.OnClickListener {
  public final Britetro_DeviceModifyActivity activity;

  public FinishModifyClickListener(Britetro_DeviceModifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
