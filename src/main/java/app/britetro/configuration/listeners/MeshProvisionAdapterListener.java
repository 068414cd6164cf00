/*
 * Implements the provisioning success adapter's edit listener for the mesh device selection
 * fragment. It holds only a final reference to that fragment and declares no methods of its own.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionSuccessAdapter;

public final class MeshProvisionAdapterListener implements ProvisionSuccessAdapter.EditListener {
   public final Britetro_MeshDeviceListSelectFragment fragment;

   public MeshProvisionAdapterListener(Britetro_MeshDeviceListSelectFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
