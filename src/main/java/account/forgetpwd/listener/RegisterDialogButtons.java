/*
 * Fills in the not-registered prompt when its view is created: bold title style, title text, a
 * register confirm button and a cancel button. ForgetPwdActivityCallback attaches it as the
 * dialog's view-created listener before showing it.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ForgetPwdActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class RegisterDialogButtons implements CommonDialog.ViewCreatedListener {

    private final CommonDialog dialog;

    public RegisterDialogButtons(Britetro_ForgetPwdActivity activity, CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.action_register);
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setTitleText(R.string.not_exist_account_register);
    }

}
