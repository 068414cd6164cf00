/*
 * On a room-change event, hides the loading dialog. If the device is still in DeviceRepository2,
 * it opens the delete dialog with the second string of the posted pair as room id and no room
 * name.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;

import android.util.Pair;

import androidx.lifecycle.Observer;

import app.device.api.DeviceRepository2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class RoomChangeObserver implements Observer {
	public final Britetro_DeviceModifyRoomFragment fragment;
	
	public RoomChangeObserver(Britetro_DeviceModifyRoomFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj) {
		fragment.dismissLoadingDialog();
		Pair<String, String> pair = (Pair<String, String>) obj;
		DeviceRepository2 storage = DeviceRepository2.getInstance();
		ArgDevice device = storage.getDevice2(fragment.placeHolderId);
		// A device missing from storage ends handling here, with only the loading dialog
		// dismissed.
		if (device != null) {
			fragment.showDeleteDialog(device, pair.second, null);
		}
	}
}
