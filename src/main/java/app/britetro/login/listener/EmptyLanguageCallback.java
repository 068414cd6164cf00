/*
 * Result sink for the language update started after a code login. It takes no action on either
 * success or failure.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_CodeLoginVerificationViewModal;

import app.mvvm.result.SimpleResultCallback;

public class EmptyLanguageCallback implements SimpleResultCallback<Object> {

  public EmptyLanguageCallback(Britetro_CodeLoginVerificationViewModal viewModel) {
  }

  @Override
  public void onFailure(int code, String failMessage) {
  }

  @Override
  public void onSuccess(Object data) {
  }
}
