/*
 * Reacts to the location dialog: the "open_location" result opens the system location settings,
 * and any other result, null included, finishes the scan screen if location is still off.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.home.helper.NetworkUtils2;

public class LocationDialogCallback implements CommonDialog.ResultCallback {

	public final Britetro_ScanQrActivity activity;

	public LocationDialogCallback(Britetro_ScanQrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		if ("open_location".equals(data)) {
			NetworkUtils2.openLocationSettings(activity);
		} else {
			if (!NetworkUtils2.isLocationEnabled(activity)) {
				activity.finish();
			}
		}

	}

}
