package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;

import androidx.lifecycle.Observer;

import app.britetro.base.bone.result.Result;

/**
 * Routes send-code results to a new LoginSendCodeCallback for each change.
 */
public final class LoginStateObserver implements Observer<Result> {

  public final Britetro_LoginActivity activity;

  public LoginStateObserver(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Result result) {
    result.dispatch(new LoginSendCodeCallback(activity));
  }
}
