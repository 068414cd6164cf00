/*
 * Animator listener that passes each animated value to DeletePopupWindow.applyWindowAlpha with the
 * popup it holds, so the window alpha follows the animation.
 */
package ui.popup;

import android.animation.ValueAnimator;

// 通用窗口透明度变化监听器
public class PopupAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final DeletePopupWindow popup; // 弹窗

    public PopupAlphaListener(DeletePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        DeletePopupWindow.applyWindowAlpha(this.popup, alpha);
    }
}
