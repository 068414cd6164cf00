/*
 * Implements the failed-provisioning adapter's action listener interface and holds only a
 * reference to the mesh selection fragment.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionFailedAdapter;

public final class MeshProvisionFailedListener implements ProvisionFailedAdapter.ActionListener {
    public final Britetro_MeshDeviceListSelectFragment meshFragment;

    public MeshProvisionFailedListener(Britetro_MeshDeviceListSelectFragment meshFragment) {
        this.meshFragment = meshFragment;
    }
}
