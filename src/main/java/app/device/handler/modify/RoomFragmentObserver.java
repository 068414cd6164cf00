/*
 * Forwards each posted Result2 to a new RoomListResultCallback, which drives the fragment's
 * loading dialog and room adapter; any value that is not a Result2 throws on the cast.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class RoomFragmentObserver implements Observer {
	public final Britetro_DeviceModifyRoomFragment fragment;
	
	public RoomFragmentObserver(Britetro_DeviceModifyRoomFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj) {
		((Result2) obj).dispatch(new RoomListResultCallback(fragment));
	}
}
