/*
 * On click, marks the music panel as expanded and hides the collapsed layout with INVISIBLE, so it
 * keeps its space. It then shows the expanded layout and passes the current playing flag to
 * setMusicAnimationPaused.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;

import android.view.View;

public final class MusicLayoutClickListener implements View.OnClickListener {

  public final MainActivity activity;

  @Override
  public final void onClick(View v) {
    activity.isMusicExpanded = true;
    activity.binding.layoutMusic.setVisibility(View.INVISIBLE);
    activity.binding.layoutMusicTo.setVisibility(View.VISIBLE);
    activity.setMusicAnimationPaused(activity.isMusicPlaying);
  }

  public MusicLayoutClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
