/*
 * Configures a CommonDialog once its view exists: the buttons get the cancel and confirm labels,
 * the close button is set to also send a result, and setCancelable(false) turns off cancelling.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

/**
 * 带取消和确认按钮
 */
public final class CancelableConfirmDialogCallback implements CommonDialog.ViewCreatedListener {
	public final CommonDialog dialog;
	
	public CancelableConfirmDialogCallback(CommonDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onViewCreated() {
		dialog.setCloseText(R.string.common_action_cancel);
		dialog.setConfirmText(R.string.common_action_confirm);
		dialog.sendResultOnClose = true;
		dialog.setCancelable(false);
	}
}
