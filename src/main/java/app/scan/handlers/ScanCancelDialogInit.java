/*
 * Sets the dialog's buttons to cancel and settings, makes close send a result too, and turns off
 * cancelling by back press or outside touch.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class ScanCancelDialogInit implements CommonDialog.ViewCreatedListener {

    public final CommonDialog dialog;

    public ScanCancelDialogInit(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onViewCreated() {
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setConfirmText(R.string.settings);
        dialog.sendResultOnClose = true;
        dialog.setCancelable(false);
    }
}
