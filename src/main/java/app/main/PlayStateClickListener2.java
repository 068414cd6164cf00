/*
 * Toggles playback for the bound device on click, doing nothing while the device is offline. It
 * reports a Playstate event, swaps the play button image, sets isOnlineFlag, flips the activity's
 * playing flag and passes the new flag to setMusicAnimationPaused.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.star.oem.R;

import android.view.View;

public final class PlayStateClickListener2 implements View.OnClickListener {

  public final MainActivity activity;
  public final Britetro_HomeDeviceModel device;

  @Override
  public final void onClick(View v) {
    if (!device.isOnline()) return;
    // The event value and icon depend on the state before the toggle. While playing, it sends "4"
    // and shows the play icon; otherwise it sends "3" and shows the stop icon.
    if (activity.isMusicPlaying) {
      activity.reportEvent(device.getDeviceID(), "Playstate", "4");
      activity.binding.imgPlay.setBackgroundResource(R.mipmap.icon_play_music);
    } else {
      activity.reportEvent(device.getDeviceID(), "Playstate", "3");
      activity.binding.imgPlay.setBackgroundResource(R.mipmap.icon_stop_music);
    }
    activity.isOnlineFlag = true;
    activity.isMusicPlaying = !activity.isMusicPlaying;
    activity.setMusicAnimationPaused(activity.isMusicPlaying);
  }

  public PlayStateClickListener2(MainActivity activity, Britetro_HomeDeviceModel device) {
    this.activity = activity;
    this.device = device;
  }
}
