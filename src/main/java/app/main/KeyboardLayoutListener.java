package app.main;

import ai.solvovex.app.britetro.main.MainActivity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Hides the bottom bar (navigation and blur) while the soft keyboard covers more than a quarter
 * of the window, and shows it again when the keyboard closes.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final MainActivity activity;

  @Override
  public final void onGlobalLayout() {
    View root = activity.binding.getRoot();
    Rect visible = new Rect();
    root.getWindowVisibleDisplayFrame(visible);
    int height = root.getRootView().getHeight();
    boolean keyboardShown = height > 0 && height - visible.bottom > height / 4;
    activity.binding.llBottomContainer.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
    activity.bottomNavView.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
  }

  public KeyboardLayoutListener(MainActivity activity) {
    this.activity = activity;
  }
}
