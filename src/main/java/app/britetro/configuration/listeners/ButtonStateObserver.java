/*
 * Keeps the mesh device list screen's re-scan button in step with an observed Boolean, such as a
 * scanning flag, by setting the button's enabled state on every change.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import androidx.lifecycle.Observer;

/**
 * Disables the re-scan button while the observed value is true.
 */
public final class ButtonStateObserver implements Observer<Boolean> {

    public final Britetro_MeshDeviceListSelectFragment fragment;

    public ButtonStateObserver(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean s) {
        // The button state is the inverse of the value: true disables it and false enables it.
        fragment.binding.btnRescan.setEnabled(!s);
    }
}
