/*
 * Forwards a click on its view to the login activity's updateValidation and holds no state besides
 * the activity reference.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;

import android.view.View;

public final class LoginButtonClickListener implements View.OnClickListener {

  public final Britetro_LoginActivity activity;

  public LoginButtonClickListener(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.updateValidation();
  }
}
