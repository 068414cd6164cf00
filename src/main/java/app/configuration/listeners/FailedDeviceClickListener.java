/*
 * Hands the failed-provision device at a fixed row to the fragment's enqueueFailedDevice when
 * clicked. The fragment comes from the adapter's action listener, which must be a
 * MeshProvisionFailedListener. The item is read from the fragment's failedAdapter, not from this
 * listener's adapter.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionFailedAdapter;

import android.view.View;

import app.britetro.configuration.listeners.MeshProvisionFailedListener;

public final class FailedDeviceClickListener implements View.OnClickListener {
    public final ProvisionFailedAdapter adapter;
    public final int position;

    public FailedDeviceClickListener(ProvisionFailedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ProvisionFailedAdapter.ActionListener actionListener = adapter.actionListener;
        if (actionListener != null) {
            Britetro_MeshDeviceListSelectFragment fragment = ((MeshProvisionFailedListener) actionListener).meshFragment;
            fragment.enqueueFailedDevice(fragment.failedAdapter.getItem(position));
        }
    }
}
