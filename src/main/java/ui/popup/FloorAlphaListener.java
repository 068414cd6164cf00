/*
 * Animator listener that passes each animated value to FloorPopup.setWindowAlpha, so the top
 * activity's window alpha follows the animation.
 */
package ui.popup;

import android.animation.ValueAnimator;

// 楼层列表选择弹层透明度监听器
public final class FloorAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final FloorPopup floorPopup; // 楼层列表选择弹层

    public FloorAlphaListener(FloorPopup floorPopup) {
        this.floorPopup = floorPopup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();

        // The cast needs a float animator such as ValueAnimator.ofFloat; an animator of another
        // type would throw here.
        floorPopup.setWindowAlpha((Float) value);
    }
}
