/*
 * Configures a confirmation dialog once its view exists. It sets the cancel and confirm labels,
 * turns on sendResultOnClose, and makes the dialog non-cancelable so a back press or outside touch
 * does not dismiss it.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class BatchOtaCancelDialogSetup implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;

    public BatchOtaCancelDialogSetup(CommonDialog dialog) {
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
