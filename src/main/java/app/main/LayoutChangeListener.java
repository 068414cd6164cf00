/*
 * Waits for the intelligent fragment to exist. Each layout pass of the watched view looks the
 * fragment up by class, and the first pass that finds it opens the stored sub-page.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentFragment;

import android.view.View;

/**
 * Opens an intelligent sub-page ("Manual", "Automatic" or "Group") once the intelligent fragment
 * has been laid out, then removes itself.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

  public final MainActivity activity;
  public final String navigateTo;

  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
    Britetro_IntelligentFragment fragment = (Britetro_IntelligentFragment)
        activity.findFragmentByClass(Britetro_IntelligentFragment.class);
    // Passes before the fragment is attached do nothing and leave the listener registered.
    // Removing it before opening makes the sub-page open only once, even if opening triggers
    // another layout.
    if (fragment != null) {
      v.removeOnLayoutChangeListener(this);
      activity.openIntelligentSubPage(fragment, navigateTo);
    }
  }

  public LayoutChangeListener(MainActivity activity, String navigateTo) {
    this.activity = activity;
    this.navigateTo = navigateTo;
  }
}
