package app.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows touches on the top bar of the remove mode, so the page below it gets none.
 */
public final class NoOpTouchListener implements View.OnTouchListener {

  public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
