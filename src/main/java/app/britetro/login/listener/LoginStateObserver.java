/*
 * Observes a login Result2 LiveData and passes each value through dispatch to a new
 * LoginSendCodeCallback, which may open the verification screen with 3.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class LoginStateObserver implements Observer<Result2> {

  public final Britetro_LoginActivity activity;

  public LoginStateObserver(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Result2 result) {
    result.dispatch(new LoginSendCodeCallback(activity));
  }
}
