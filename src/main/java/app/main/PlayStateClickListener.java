package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import android.view.View;

/**
 * "Next song" on the mini music bar: sends Playstate 2 (1 is "previous", 3 play, 4 stop) to the speaker while it is online.
 */
public final class PlayStateClickListener implements View.OnClickListener {

  public final MainActivity activity;
  public final Britetro_HomeDeviceModel device;

  @Override
  public final void onClick(View v) {
    if (!device.isOnline()) return;
    activity.reportEvent(device.getDeviceID(), "Playstate", "2");
  }

  public PlayStateClickListener(MainActivity activity, Britetro_HomeDeviceModel device) {
    this.activity = activity;
    this.device = device;
  }
}
