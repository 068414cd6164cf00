/*
 * Sends each room result emitted to the mesh selection fragment into a new RoomNameCallback bound
 * to that fragment. Result2.dispatch chooses which callback branch runs.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class MeshRoomStateObserver implements Observer {
   public final Britetro_MeshDeviceListSelectFragment fragment;

   @Override
   public final void onChanged(Object o) {
      Result2 result = (Result2)o;
      result.dispatch(new RoomNameCallback(fragment));
   }

   public MeshRoomStateObserver(Britetro_MeshDeviceListSelectFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
