/*
 * Sets up the Bluetooth tips dialog: title, tip text, reject and on button labels, and a confirm
 * text color taken from a color resource.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class BleTipsDialogInit implements CommonDialog.ViewCreatedListener {

	public final Britetro_ScanQrActivity activity;
	public final CommonDialog dialog;

	public BleTipsDialogInit(Britetro_ScanQrActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onViewCreated() {
		dialog.setTitleText(R.string.open_ble);
		dialog.setContentText(activity.getString(R.string.ble_tips_2));
		dialog.setCloseText(R.string.share_reject);
		dialog.setConfirmText(R.string.status_on);
		dialog.setConfirmTextColor(activity.getColorCompat(R.color.color_FF00B6BD));
		// Close also sends a result, and cancelling by back press or outside touch is turned off,
		// so the user answers through a button.
		dialog.sendResultOnClose = true;
		dialog.setCancelable(false);
	}

}
