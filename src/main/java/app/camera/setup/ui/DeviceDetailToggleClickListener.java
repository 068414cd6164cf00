/*
 * Flips the clicked view's selected state on the device detail screen and sets nextButton's
 * enabled state to match. Next can be used only while the view is selected.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_DeviceDetailFragment;

import android.view.View;

public final class DeviceDetailToggleClickListener implements View.OnClickListener {
    public final Britetro_DeviceDetailFragment fragment;

    public DeviceDetailToggleClickListener(Britetro_DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The new state is derived from the view's own current state, so the button stays in step
        // even if the selection was set elsewhere.
        boolean selected = !v.isSelected();
        v.setSelected(selected);
        fragment.binding.nextButton.setEnabled(selected);
    }
}
