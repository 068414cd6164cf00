/*
 * Posts the register request's outcome into the login view model's registerResult LiveData.
 * Success carries the result model, and failure carries the code and message. Because postValue is
 * used, this can run off the main thread.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginViewModel;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class LoginViewModelCallback implements SimpleResultCallback<Britetro_ActionResultModel> {

  public final Britetro_LoginViewModel viewModel;

  public LoginViewModelCallback(Britetro_LoginViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(int code, String failMessage) {
    viewModel.registerResult
        .postValue(Result2.<Britetro_ActionResultModel>failure(code, failMessage));
  }

  @Override
  public void onSuccess(Britetro_ActionResultModel data) {
    viewModel.registerResult.postValue(Result2.success(data));
  }
}
