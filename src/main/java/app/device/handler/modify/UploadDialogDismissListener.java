/*
 * Click handler that closes the upload-success dialog with dismissAllowingStateLoss, which still
 * dismisses after the host has saved its state instead of throwing.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.devices.fragment.Britetro_UploadSuccessDialog;

import android.view.View;

public final class UploadDialogDismissListener implements View.OnClickListener {
	public final Britetro_UploadSuccessDialog dialog;
	
	public UploadDialogDismissListener(Britetro_UploadSuccessDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismissAllowingStateLoss();
	}
}
