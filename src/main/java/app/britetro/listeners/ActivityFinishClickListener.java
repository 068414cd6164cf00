/*
 * Click handler that closes the device detail screen by calling finish on the activity it was
 * built with each time its view is tapped.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import android.view.View;

public final class ActivityFinishClickListener implements View.OnClickListener {
	public final Britetro_DeviceDetailActivity activity;
	
	public ActivityFinishClickListener(Britetro_DeviceDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
