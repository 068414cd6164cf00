/*
 * Passes each animated float to the device source popup's setWindowAlpha, so an alpha animator can
 * dim or restore the window behind it.
 */
package ui.popup;

import android.animation.ValueAnimator;

public final class DimAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final DeviceSourcePopup owner;

    public DimAlphaUpdater(DeviceSourcePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.owner.setWindowAlpha((Float) animation.getAnimatedValue());
    }
}
