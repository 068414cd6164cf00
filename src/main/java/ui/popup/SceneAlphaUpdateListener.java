/*
 * Does the same forwarding as SceneAlphaListener; ScenePopup.dismiss attaches this one to its 0.3
 * to 1.0 fade, so each frame sets the top activity's window alpha.
 */
package ui.popup;

import android.animation.ValueAnimator;

// 新建场景选择弹层透明度动画监听器
public final class SceneAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScenePopup popup; // PopupWindow：新建场景

    public SceneAlphaUpdateListener(ScenePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        popup.setWindowAlpha((Float) value);
    }
}
