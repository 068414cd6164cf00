/*
 * Handles the final password-reset request for the view model. A failure goes to stepResult as a
 * Result2 failure. A success stores the account in region, moves step to 4 and posts the built
 * step data.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ForgetPwdViewModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class ResetPasswordCallback implements SimpleResultCallback {

    private final Britetro_ForgetPwdViewModel viewModel;
    private final String account;

    public ResetPasswordCallback(Britetro_ForgetPwdViewModel viewModel, String account) {
        this.viewModel = viewModel;
        this.account = account;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.stepResult.postValue(Result2.failure(code, msg));
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.region = this.account;
        // Step 4 falls outside 1 to 3, so ForgetPwdActivityCallback treats it as done and sends
        // the user back to login.
        viewModel.step = 4;
        viewModel.stepResult.postValue(Result2.success(Britetro_ForgetPwdViewModel.buildStepData(viewModel, 4)));
    }
}
