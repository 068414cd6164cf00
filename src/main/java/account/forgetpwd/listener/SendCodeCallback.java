/*
 * Completes the send-code request. A failure posts to stepResult. A success moves the view model
 * to step 2 and posts step data with countdown set, so the code fragment receives countdown true.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ForgetPwdViewModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class SendCodeCallback implements SimpleResultCallback {

    private final Britetro_ForgetPwdViewModel viewModel;

    public SendCodeCallback(Britetro_ForgetPwdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.stepResult.postValue(Result2.failure(code, msg));
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.step = 2;
        ForgetPwdResult forgetPwdResult = Britetro_ForgetPwdViewModel.buildStepData(viewModel, 2);
        forgetPwdResult.countdown = true;
        viewModel.stepResult.postValue(Result2.success(forgetPwdResult));

        // Posting null clears the previous error code; the error-code observers shown here disable
        // their button on null.
        viewModel.errorCode.postValue(null);
    }
}
