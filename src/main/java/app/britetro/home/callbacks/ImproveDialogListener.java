/*
 * Once the CommonDialog reports its view created, sets its confirm text to the home_dialog_improve
 * string; the dialog is fixed at construction.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class ImproveDialogListener implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;

    public ImproveDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onViewCreated() {
        dialog.setConfirmText(R.string.home_dialog_improve);
    }
}
