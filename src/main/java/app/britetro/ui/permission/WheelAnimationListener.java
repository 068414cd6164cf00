/*
 * Animator listener for a WheelView scroll animation that reports the final selection when the
 * animation ends, unless a skip was requested.
 */
package app.britetro.ui.permission;

import ai.solvovex.app.britetro.widget.wheelview.WheelView;

import android.animation.Animator;

import java.util.Objects;

public  class WheelAnimationListener implements Animator.AnimatorListener {

    public  final WheelView wheelView;

    public  WheelAnimationListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public  void onAnimationStart(Animator animation) {
    }

    @Override
    public  void onAnimationEnd(Animator animation) {
        // skipSelectCallback suppresses exactly one callback: it is cleared here, so the next
        // animation that ends reports again. requireNonNull fails at once on a null wheel.
        if (Objects.requireNonNull(wheelView).skipSelectCallback) {
            wheelView.skipSelectCallback = false;
        } else {
            if (wheelView.onSelectListener != null)
                wheelView.onSelectListener.onSelected(wheelView.getContext(), wheelView.currentSelection);
        }
    }

    @Override
    public  void onAnimationCancel(Animator animation) {
    }

    @Override
    public  void onAnimationRepeat(Animator animation) {
    }
}
