package a.f.a.b;

import android.view.View;

/**
 * A click listener that the home device grid sets on its group buttons.
 */
public interface QuickClickListener extends View.OnClickListener {
}
