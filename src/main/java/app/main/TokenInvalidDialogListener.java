/*
 * Sets up the activity's token dialog once its view exists. It gives the dialog a bold title
 * appearance, a confirm button label and the token-invalid tip as its title.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class TokenInvalidDialogListener implements CommonDialog.ViewCreatedListener {

  public final MainActivity activity;

  @Override
  public final void onViewCreated() {
    activity.tokenDialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
    activity.tokenDialog.setConfirmText(R.string.common_action_confirm);
    activity.tokenDialog.setTitleText(R.string.token_invalid_tips);
  }

  public TokenInvalidDialogListener(MainActivity activity) {
    this.activity = activity;
  }
}
