/*
 * Turns integer update progress into status calls on the update activity: below 100 reports
 * updating, 100 or more reports success, and a failure reports fail with 0.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateActivity;
import app.net.callback.AbstractCallback;

public class UpdateProgressCallback extends AbstractCallback {

	public final Britetro_DeviceUpdateActivity activity;

	public UpdateProgressCallback(Britetro_DeviceUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		int per = (int) data;
		// Once the activity shows a result, later progress values are dropped, but failures are
		// still forwarded.
		if (!activity.resultShown) {
			if (per < 100) {
				activity.handleStatus("updating", per);
			} else {
				activity.handleStatus("success", per);
			}
		}
	}

	@Override
	public void onFailure(int code, String message) {
		activity.handleStatus("fail", 0);
	}
}
