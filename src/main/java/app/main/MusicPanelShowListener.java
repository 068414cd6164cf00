package app.main;

import ai.solvovex.app.britetro.main.MainActivity;

import android.view.View;

/**
 * Tapping the spinning icon of the folded music bar unfolds it again (the reverse of
 * MusicLayoutClickListener).
 */
public final class MusicPanelShowListener implements View.OnClickListener {

  public final MainActivity activity;

  @Override
  public final void onClick(View v) {
    activity.isMusicExpanded = false;
    activity.binding.layoutMusic.setVisibility(View.VISIBLE);
    activity.binding.layoutMusicTo.setVisibility(View.INVISIBLE);
    activity.setMusicAnimationPaused(activity.isMusicPlaying);
  }

  public MusicPanelShowListener(MainActivity activity) {
    this.activity = activity;
  }
}
