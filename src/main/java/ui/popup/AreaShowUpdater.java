/*
 * Works like AreaDimUpdater: each animated float goes to the host window's alpha;
 * AreaDismissListener runs it from 0.3 up to 1.0 to restore brightness.
 */
package ui.popup;

import android.animation.ValueAnimator;

public class AreaShowUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AreaPopup popup;

    public AreaShowUpdater(AreaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        AreaPopup.applyWindowAlpha(popup, value);
    }
}
