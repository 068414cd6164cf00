/*
 * Handles the send-code request of registration. On success the account and the second constructor
 * string are saved to the view model, the flow moves to step 2 and the input error is cleared. On
 * failure the account is saved and the posted failure carries a RegisterResponse, so the screen
 * can still read the account name, as RegisterCallback.onFailure does.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterViewModel;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class SendCodeCallback implements SimpleResultCallback<Britetro_ActionResultModel> {
    public final String accountName;
    public final String password;
    public final Britetro_RegisterViewModel viewModel;

    public SendCodeCallback(Britetro_RegisterViewModel registerViewModel, String str, String str2) {
        this.viewModel = registerViewModel;
        this.accountName = str;
        this.password = str2;
    }

    @Override
    public void onFailure(int i, String str) {
        // The account is saved before the failure is built, so the response below reads the new
        // value.
        this.viewModel.account = this.accountName;
        Result2<RegisterResponse> failureResult = Result2.failure(i, str);
        // The response status is the current step, which is unchanged on failure.
        RegisterResponse registerResponse = new RegisterResponse(this.viewModel.step);
        registerResponse.accountName = this.viewModel.account;
        registerResponse.password = this.viewModel.countryCode;
        failureResult.data = registerResponse;
        this.viewModel.stepState.postValue(failureResult);
    }

    @Override
    public void onSuccess(Britetro_ActionResultModel resultModel) {
        this.viewModel.account = this.accountName;
        // The value held in password is stored as the view model's countryCode.
        this.viewModel.countryCode = this.password;
        this.viewModel.step = 2;
        this.viewModel.stepState.postValue(Result2.success(Britetro_RegisterViewModel.createStep(this.viewModel, 2)));
        // Posting null to inputError clears any earlier input error once the code is sent.
        this.viewModel.inputError.postValue(null);
    }
}
