/*
 * On click, reports a Playstate event with value "1" for the bound device, but only while the
 * device is online. Clicks on an offline device do nothing.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {

  public final MainActivity activity;
  public final Britetro_HomeDeviceModel device;

  @Override
  public final void onClick(View v) {
    if (!device.isOnline()) return;
    activity.reportEvent(device.getDeviceID(), "Playstate", "1");
  }

  public PlayClickListener(MainActivity activity, Britetro_HomeDeviceModel device) {
    this.activity = activity;
    this.device = device;
  }
}
