/*
 * Observes the login activity's result LiveData and passes each Result2 through dispatch to a new
 * LoginVerificationCallback, which moves on to code verification with 4.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class LoginResultObserver implements Observer<Result2> {

  public final Britetro_LoginActivity activity;

  public LoginResultObserver(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Result2 result) {
    result.dispatch(new LoginVerificationCallback(activity));
  }
}
