/*
 * Confirming the dialog saves the agreement through the view model. Cancelling ends the whole
 * process with System.exit(0) rather than just closing the activity.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;

import app.britetro.ui.dialog.BaseCommonDialog;

public class ExitDialogListener implements BaseCommonDialog.BaseCommonDialogCallback{
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.viewModel.saveAgreement();
    }

    @Override
    public void onCancel() {
        System.exit(0);
    }
}
