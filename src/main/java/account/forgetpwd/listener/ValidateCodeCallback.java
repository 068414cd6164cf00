/*
 * Completes code validation. A failure goes to actionResult rather than stepResult. A success
 * stores the returned validate token, sets step 3 and posts step data, which
 * ForgetPwdActivityCallback maps to the new-password fragment.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ForgetPwdViewModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.resetpassword.entity.ValidateAuthCodeResult;

public class ValidateCodeCallback implements SimpleResultCallback {

    private final Britetro_ForgetPwdViewModel viewModel;

    public ValidateCodeCallback(Britetro_ForgetPwdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.actionResult.postValue(Result2.failure(code, msg));
    }


    @Override
    public void onSuccess(Object data) {
        // Success data must be a ValidateAuthCodeResult; its token is stored on the view model
        // before the step 3 data is built and posted.
        ValidateAuthCodeResult result = (ValidateAuthCodeResult) data;
        viewModel.verifyToken = result.getValidateToken();
        viewModel.step = 3;
        viewModel.stepResult.postValue(Result2.success(Britetro_ForgetPwdViewModel.buildStepData(viewModel, 3)));

        // As in SendCodeCallback, the error code is cleared after the step is posted.
        viewModel.errorCode.postValue(null);
    }
}
