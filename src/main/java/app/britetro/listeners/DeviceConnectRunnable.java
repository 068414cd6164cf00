/*
 * Runnable that writes one home device's online flag into the shared DeviceRepository2 singleton,
 * keyed by the model's device holder ID, with the selector activity passed as the first argument.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorActivity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import app.device.api.DeviceRepository2;

public final class DeviceConnectRunnable implements Runnable {
	public final Britetro_DeviceSelectorActivity activity;
	public final Britetro_HomeDeviceModel model;
	
	public DeviceConnectRunnable(Britetro_DeviceSelectorActivity activity, Britetro_HomeDeviceModel model) {
		this.activity = activity;
		this.model = model;
	}
	
	@Override
	public final void run() {
		// The model is read when run executes, not when the runnable is built, so its online state
		// at that moment is what gets stored.
		DeviceRepository2.getInstance().updateOnlineState(activity, model.getDeviceHolderID(), model.isOnline());
	}
}
