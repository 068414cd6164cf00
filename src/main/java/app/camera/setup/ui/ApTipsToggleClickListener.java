/*
 * Flips the clicked view's selected state and sets the next button's enabled state to match, so a
 * first click enables next and a second click disables it again.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_ApTipsFragment;

import android.view.View;

public final class ApTipsToggleClickListener implements View.OnClickListener {
    public final Britetro_ApTipsFragment fragment;

    public ApTipsToggleClickListener(Britetro_ApTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The new state is read from the view itself, so the toggle stays in step with whatever
        // selected state the view already had.
        boolean selected = !v.isSelected();
        v.setSelected(selected);
        fragment.binding.nextButton.setEnabled(selected);
    }
}
