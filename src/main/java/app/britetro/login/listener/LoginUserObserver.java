/*
 * Observes the login Result2 LiveData and passes each value through dispatch to a new
 * LoginCallback, which opens main or reports the failure.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class LoginUserObserver implements Observer<Result2> {

  public final Britetro_LoginActivity activity;

  public LoginUserObserver(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Result2 result) {
    result.dispatch(new LoginCallback(activity));
  }
}
