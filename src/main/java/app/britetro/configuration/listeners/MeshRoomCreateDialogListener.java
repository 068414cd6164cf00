/*
 * Creates a room from the name returned by the dialog. The house id and current floor come from
 * HouseManager, and the request goes to createNewRoom on the room manager. The response goes
 * through a ListenerCallback wrapping a RoomNameFallbackCallback, which is given the house
 * manager, the entered name and a RoomListCallback bound to the fragment's view model.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.device.api.HouseManager;
import app.device.api.RoomNameFallbackCallback;
import app.device.api.ApiCallbacks.ListenerCallback;
import app.device.setup.RoomListCallback;

import com.dorrovo.argracesdk.family.ArgRoomManager;

public final class MeshRoomCreateDialogListener implements CommonDialog.ResultCallback {
   public final Britetro_MeshDeviceListSelectFragment fragment;

   @Override
   public final void onResult(Object result) {
      // The dialog result must be a String; any other type makes this cast throw
      // ClassCastException.
      String roomName = (String)result;
      Britetro_BleDeviceViewModel viewModel = fragment.viewModel11;
      String houseId = HouseManager.getInstance().currentHouseId;
      // The current floor, whose mesh network the room joins, is sent in its string form.
      String meshId = String.valueOf(HouseManager.getInstance().currentFloor);
      HouseManager houseManager = HouseManager.getInstance();
      RoomListCallback roomListCallback = new RoomListCallback(viewModel);
      RoomNameFallbackCallback fallbackCallback = new RoomNameFallbackCallback(houseManager, roomListCallback, roomName);
      // The room manager instance comes from ArgRoomManager.initialize() on every create rather
      // than being held in a field.
      ArgRoomManager.initialize().createNewRoom(houseId, roomName, meshId, new ListenerCallback<>(fallbackCallback));
   }

   public MeshRoomCreateDialogListener(Britetro_MeshDeviceListSelectFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
