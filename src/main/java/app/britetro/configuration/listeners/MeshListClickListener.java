/*
 * Starts BLE scanning through the fragment's view model when the bound view is clicked. No state
 * is kept beyond the fragment reference.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import android.view.View;

public final class MeshListClickListener implements View.OnClickListener {
    public final Britetro_MeshDeviceListSelectFragment fragment;

    public MeshListClickListener(final Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.viewModel11.startBleScan();
    }
}
