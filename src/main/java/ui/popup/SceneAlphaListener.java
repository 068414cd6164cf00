/*
 * Animator listener that passes each animated value, cast to Float, to ScenePopup.setWindowAlpha,
 * so the top activity's window alpha follows the animation.
 */
package ui.popup;

import android.animation.ValueAnimator;

// 新建场景选择弹层透明度监听器
public final class SceneAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScenePopup popup; // PopupWindow：新建场景

    public SceneAlphaListener(ScenePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();

        popup.setWindowAlpha((Float) value);
    }
}
