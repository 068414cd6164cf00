/*
 * Marks each room id in a posted list as selected in the fragment's room adapter and redraws once;
 * a null or empty list changes nothing.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class RoomListObserver implements Observer {
	
	public final Britetro_DeviceModifyRoomFragment fragment;
	
	public RoomListObserver(Britetro_DeviceModifyRoomFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj) {
		List<String> roomIds = (List<String>) obj;
		Britetro_MultiFloorAdapter adapter = fragment.roomAdapter;
		if (roomIds != null && roomIds.size() > 0) {
			for (int i = 0; i < roomIds.size(); i++) {
				adapter.selectRoom(roomIds.get(i));
			}
			// The redraw happens once, after all ids are applied, rather than once per id.
			adapter.notifyDataSetChanged();
		}
	}
}
