/*
 * Behaves the same as DimAlphaUpdater: each animated float from the animator it is attached to is
 * passed to the device source popup's setWindowAlpha.
 */
package ui.popup;

import android.animation.ValueAnimator;

public final class DimAlphaUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    public final DeviceSourcePopup deviceSourcePopup;

    public DimAlphaUpdaterAlt(DeviceSourcePopup deviceSourcePopup) {
        this.deviceSourcePopup = deviceSourcePopup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.deviceSourcePopup.setWindowAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
