/*
 * Returning true from onTouch consumes every touch on any view this listener is attached to, so
 * the view's own touch handling never sees the events. A single shared instance is reused.
 */
package app.main;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {

  public static final TouchBlocker INSTANCE = new TouchBlocker();

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
