/*
 * Gives the failed-provisioning adapter a ProgressListener that holds the mesh device list
 * fragment; it declares no methods of its own.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionFailedAdapter;

/**
 * Listener of the failed-provisioning adapter.
 */
public final class ProvisionFailedListener implements ProvisionFailedAdapter.ProgressListener {

    public final Britetro_MeshDeviceListSelectFragment fragment;

    public ProvisionFailedListener(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }
}
