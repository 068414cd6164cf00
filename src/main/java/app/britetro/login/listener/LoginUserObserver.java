package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;

import androidx.lifecycle.Observer;

import app.britetro.base.bone.result.Result;

/**
 * Sends each login result to a new LoginCallback for handling.
 */
public final class LoginUserObserver implements Observer<Result> {

  public final Britetro_LoginActivity activity;

  public LoginUserObserver(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Result result) {
    result.dispatch(new LoginCallback(activity));
  }
}
