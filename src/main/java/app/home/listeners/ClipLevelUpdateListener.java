/*
 * Copies each animation frame's value into a ClipDrawable's level, so an animator drives how much
 * of the drawable is shown.
 */
package app.home.listeners;

import android.animation.ValueAnimator;
import android.graphics.drawable.ClipDrawable;

/**
 * 动画更新时同步ClipDrawable的level
 */
public final class ClipLevelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClipDrawable clipDrawable;

    public ClipLevelUpdateListener(ClipDrawable clipDrawable) {
        this.clipDrawable = clipDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator va) {
        Object value = va.getAnimatedValue();
        // The animator must produce Integer values, as an ofInt animator does; other value types
        // fail this cast.
        this.clipDrawable.setLevel((Integer) value);
    }
}
