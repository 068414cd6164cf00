/*
 * Posts the verification request's outcome into the view model's verifyResult LiveData. Failure
 * keeps its code and message, and success carries an empty string.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_CodeLoginVerificationViewModal;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class CodeVerificationResultCallback implements SimpleResultCallback<Object> {

  public final Britetro_CodeLoginVerificationViewModal viewModel;

  public CodeVerificationResultCallback(Britetro_CodeLoginVerificationViewModal viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(int code, String msg) {
    this.viewModel.verifyResult.postValue(Result2.<String>failure(code, msg));
  }

  @Override
  public void onSuccess(Object data) {
    // The success payload is dropped, so observers see only that verification succeeded, as an
    // empty string.
    this.viewModel.verifyResult.postValue(Result2.success(""));
  }
}
