/*
 * Turns the result of a code login into a Result2 on the verification view model's verifyResult
 * LiveData. A failure carries the code and message through unchanged.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.data.model.LoggedInUser;
import ai.solvovex.app.britetro.account.ui.login.Britetro_CodeLoginVerificationViewModal;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class CodeLoginUserCallback implements SimpleResultCallback<LoggedInUser> {

  public final Britetro_CodeLoginVerificationViewModal viewModel;

  public CodeLoginUserCallback(Britetro_CodeLoginVerificationViewModal viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(int code, String failMessage) {
    this.viewModel.verifyResult.postValue(Result2.<String>failure(code, failMessage));
  }

  @Override
  public void onSuccess(LoggedInUser data) {
    // Success first starts a language update through the repository, with a callback that ignores
    // its outcome, and then posts the user's access token as the verification result.
    viewModel.loginRepository.setUserLanguage(new EmptyLanguageCallback(viewModel));
    this.viewModel.verifyResult.postValue(Result2.success(data.getAccessToken()));
  }
}
