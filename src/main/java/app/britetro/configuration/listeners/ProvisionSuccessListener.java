package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionSuccessAdapter;

/**
 * 配网成功列表响应监听器
 *
 */
public final class ProvisionSuccessListener implements ProvisionSuccessAdapter.LocateTipListener {

    /**
     * host for mesh device select fragment
     */
    public final Britetro_MeshDeviceListSelectFragment fragment;

    /**
     * constructor of ProvisionSuccessListener
     *
     * @param fragment select fragment
     */
    public ProvisionSuccessListener(Britetro_MeshDeviceListSelectFragment fragment) {
        // Keeps the fragment only; this class overrides no LocateTipListener method.
        this.fragment = fragment;
    }
}
