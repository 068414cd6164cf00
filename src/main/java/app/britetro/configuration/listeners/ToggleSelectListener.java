/*
 * Toggles the clicked view's selected state and enables the fragment's next button only while the
 * view is selected. For example, a first click selects the view and enables the button, and a
 * second click clears both.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment;

import android.view.View;

import java.util.Objects;

public final class ToggleSelectListener implements View.OnClickListener {
    public final Britetro_DeviceModeFragment fragment;

    public ToggleSelectListener(final Britetro_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        fragment.binding.nextButton.setEnabled(selected);
    }
}
