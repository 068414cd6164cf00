/*
 * Moves a WheelView to each animated value while the animator runs.
 */
package app.britetro.ui.permission;

import ai.solvovex.app.britetro.widget.wheelview.WheelView;

import android.animation.ValueAnimator;

public  class WheelAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WheelView wheelView;
    public WheelAnimationUpdateListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator, such as one from ValueAnimator.ofInt; other value
        // types fail here.
        int offset = (int) animation.getAnimatedValue();
        wheelView.setScrollOffset(offset, 0);
    }
}
