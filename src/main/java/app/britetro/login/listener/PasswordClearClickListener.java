/*
 * Empties the password field of the login activity's binding when its view is clicked, leaving the
 * user name as it is.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;

import android.view.View;

public final class PasswordClearClickListener implements View.OnClickListener {

  public final Britetro_LoginActivity activity;

  public PasswordClearClickListener(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.binding.petPassword.setText("");
  }
}
