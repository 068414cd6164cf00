/*
 * Passes each animated float to the host window's alpha; AreaPopup.show runs it from 1.0 to 0.3 to
 * dim the screen behind the picker.
 */
package ui.popup;

import android.animation.ValueAnimator;

public class AreaDimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AreaPopup popup;

    public AreaDimUpdater(AreaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        AreaPopup.applyWindowAlpha(popup, value);
    }
}
