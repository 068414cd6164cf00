/*
 * LiveData observer that stores each posted value as the room-modify fragment's current device;
 * the value must be an ArgDevice or null, or the cast throws.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;

import androidx.lifecycle.Observer;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeviceObserver implements Observer {
	public final Britetro_DeviceModifyRoomFragment fragment;
	
	public DeviceObserver(Britetro_DeviceModifyRoomFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj) {
		fragment.device = (ArgDevice) obj;
	}
}
