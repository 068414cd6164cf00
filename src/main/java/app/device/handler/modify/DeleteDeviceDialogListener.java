/*
 * Handles the outcomes of the delete-device dialog for the room-modify fragment. Force delete
 * reopens the fragment's delete dialog with the same device, room id and room name. Completion
 * posts a successful room-update event built from the stored room id and an empty string. Cancel
 * and retry do nothing.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import app.britetro.ui.dialog.DeleteDeviceDialog2;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeleteDeviceDialogListener implements DeleteDeviceDialog2.DeleteResultListener {
	public final Britetro_DeviceModifyRoomFragment fragment;
	public final ArgDevice device;
	public final String roomId;
	public final String roomName;
	
	public DeleteDeviceDialogListener(Britetro_DeviceModifyRoomFragment fragment, ArgDevice device, String roomId, String roomName) {
		this.fragment = fragment;
		this.device = device;
		this.roomId = roomId;
		this.roomName = roomName;
	}
	
	@Override
	public void onForceDelete() {
		fragment.showDeleteDialog(device, roomId, roomName);
	}
	
	@Override
	public void onCancel() {
	
	}
	
	@Override
	public void onRetry() {
	
	}
	
	@Override
	public void onComplete() {
		// postValue lets this run off the main thread, and observers of deviceUpdateLiveData
		// receive the event on the main thread.
		Result2<DeviceUpdateEvent> updateEvent = Result2.success(DeviceUpdateEvent.updateRoom(roomId, ""));
		fragment.viewModel.deviceUpdateLiveData.postValue(updateEvent);
	}
}
