/*
 * Animator listener that passes each animated value, cast to Float, to
 * AlphaPopup.updateWindowAlpha together with the AlphaPopup it holds.
 */
package ui.popup;

import android.animation.ValueAnimator;

// 窗口透明度监听器
public class WindowAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final AlphaPopup window; // 透明度弹窗

    public WindowAlphaListener(AlphaPopup window) {
        this.window = window;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        AlphaPopup.updateWindowAlpha(this.window, alpha);
    }
}
