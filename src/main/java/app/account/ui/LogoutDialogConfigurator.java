/*
 * Configures the logout confirmation dialog once its views exist: a bold title style, the logout
 * tip as the title, and confirm and cancel labels, all from resources.
 */
package app.account.ui;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class LogoutDialogConfigurator implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;

    public LogoutDialogConfigurator(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.log_out);
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setTitleText(R.string.logout_tips);
    }
}
