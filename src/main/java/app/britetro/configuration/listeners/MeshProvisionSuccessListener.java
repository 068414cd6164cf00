/*
 * Implements the provisioning success adapter's room select listener for the mesh device selection
 * fragment. It keeps only a final reference to that fragment and declares no methods.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionSuccessAdapter;

public final class MeshProvisionSuccessListener implements ProvisionSuccessAdapter.RoomSelectListener {
   public final Britetro_MeshDeviceListSelectFragment fragment;

   public MeshProvisionSuccessListener(Britetro_MeshDeviceListSelectFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
