package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment;

import android.view.View;

import java.util.Objects;

/**
 * Each click flips the view's selection, and the next button is enabled only while the view is
 * selected.
 */
public final class ToggleSelectListener implements View.OnClickListener {
    public final Britetro_DeviceModeFragment fragment;

    public ToggleSelectListener(final Britetro_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final Britetro_DeviceModeFragment britetro_DeviceModeFragment = this.fragment;
        Objects.requireNonNull(britetro_DeviceModeFragment);
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        britetro_DeviceModeFragment.binding.nextButton.setEnabled(selected);
    }
}
