/*
 * Styles a confirmation dialog for the register screen with a bold title, a sign-in confirm
 * button, a cancel button and the message given at construction.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class SignInDialogConfigurer implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final int messageResId;

    public SignInDialogConfigurer(Britetro_RegisterActivity registerActivity, CommonDialog commonDialog, int i) {
        this.dialog = commonDialog;
        this.messageResId = i;
    }

    @Override
    public void onViewCreated() {
        // The title appearance is set before the title text.
        this.dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        this.dialog.setConfirmText(R.string.action_sign_in);
        this.dialog.setCloseText(R.string.common_action_cancel);
        this.dialog.setTitleText(this.messageResId);
    }
}
