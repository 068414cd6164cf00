/*
 * Sends each provisioning result for the mesh selection screen into a new MeshProvisionCallback
 * bound to the fragment. Result2.dispatch decides which callback branch handles the value.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class MeshSelectStateObserver implements Observer {
   public final Britetro_MeshDeviceListSelectFragment fragment;

   @Override
   public final void onChanged(Object o) {
      Result2 result = (Result2)o;
      result.dispatch(new MeshProvisionCallback(fragment));
   }

   public MeshSelectStateObserver(Britetro_MeshDeviceListSelectFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
