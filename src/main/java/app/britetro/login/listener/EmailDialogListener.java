/*
 * Fills in the register prompt once the CommonDialog's views exist. It sets a bold title style, a
 * register confirm text, a cancel text and the not-registered title. LoginCallback attaches it
 * before showing the dialog.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class EmailDialogListener implements CommonDialog.ViewCreatedListener {

  public final CommonDialog dialog;

  public EmailDialogListener(Britetro_LoginActivity activity, CommonDialog dialog) {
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
