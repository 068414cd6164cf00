/*
 * On a click, builds a new ScenePopup and shows it at the bottom of the fragment's root view. At
 * the same time it runs a 300 ms animation from 1.0 to 0.3 that feeds SceneAlphaListener. Menu
 * selections in the popup are then handed to a SceneCreateMenuListener bound to the same fragment.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentFragment;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;

import ui.popup.SceneAlphaListener;
import ui.popup.ScenePopup;

public final class CreateMenuClickListener implements View.OnClickListener {
    public final Britetro_IntelligentFragment fragment;

    public CreateMenuClickListener(Britetro_IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ScenePopup popup = new ScenePopup(fragment.getActivity());
        View rootView = fragment.getView();
        // 弹出时背景变暗
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.3F);
        animator.addUpdateListener(new SceneAlphaListener(popup));
        animator.setDuration(300L);
        animator.start();
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The selection listener is attached after showAtLocation. Each click creates a fresh
        // popup, animator and listener.
        popup.listener = new SceneCreateMenuListener(fragment);
    }
}
