/*
 * Configures a CommonDialog when its view is created. It applies the bold title appearance, sets
 * the confirm and close labels from string resources, and turns on sendResultOnClose.
 */
package app.device.setup;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class ValidateDialogConfigurer implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;

    @Override
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.action_responsed);
        dialog.setCloseText(R.string.action_retry_config);
        dialog.sendResultOnClose = true;
    }

    public ValidateDialogConfigurer(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }
}
