/*
 * Reacts to one registration step result dispatched from RegisterResultObserver. Failures map each
 * error code to a toast or, for an account that is already registered, to a return to login.
 * Success reads the response status to pick the next screen: the account form, the code entry
 * form, password change, or a direct login. The Result2 itself is kept so onFailure can read data
 * attached to a failed result, such as the account name that SendCodeCallback adds.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputCodeFragment;
import ai.solvovex.app.britetro.account.ui.register.Britetro_InputAccountFragment;
import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterActivity;
import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterViewModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;
import app.mvvm.result.Result2;
import app.mvvm.result.ResultListenerAdapter;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class RegisterCallback extends ResultListenerAdapter<RegisterResponse> {
    public final Britetro_RegisterActivity activity;
    /**
     * The same Result2 that is being dispatched; onFailure reads its data.
     */
    public final Result2<RegisterResponse> response;

    @Override
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onFailure(int i, String str) {
        this.activity.dismissLoadingDialog();
        if (i == ArgHTTPError.ErrorType.MOBILE_REGISTED.getErrorCode()) {
            // Prefers the account name carried in the failed result and falls back to the view
            // model's account when the data is missing or the name is empty.
            Britetro_RegisterActivity.doReturnLoginInterface(this.activity, (this.response.data == null || TextUtils.isEmpty(this.response.data.accountName)) ? this.activity.viewModel.account : this.response.data.accountName, R.string.register_label_mobile_already_registered);
        } else if (i == ArgHTTPError.ErrorType.REGISTED.getErrorCode()) {
            // Same account choice as the mobile case, but with the e-mail label.
            Britetro_RegisterActivity.doReturnLoginInterface(this.activity, (this.response.data == null || TextUtils.isEmpty(this.response.data.accountName)) ? this.activity.viewModel.account : this.response.data.accountName, R.string.register_label_email_already_registered);
        } else if (i == ArgHTTPError.ErrorType.AUTH_CODE_ERROR.getErrorCode()) {
            ToastUtil.showShortToast(R.string.auth_code_error);
        } else if (i == ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
            // Too many code requests shows the server's own message as is.
            ToastUtil.showCustomToast(str, 0);
        } else if (i == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
            ToastUtil.showShortToast(R.string.not_network);
        } else if (i == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode() || i == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode() || i == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_MINTER.getErrorCode()) {
            // Each of the three code errors maps to its own resource for AppUtils.getErrorMessage:
            // AUTH_CODE_INVALID uses code_1017, CODE_SMS_LIMIT_DAY uses code_2009, and the
            // remaining one, CODE_SMS_LIMIT_MINTER, uses code_2010.
            ToastUtil.showCustomToast(AppUtils.getErrorMessage(this.activity, i, i == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode() ? R.string.code_1017 : i == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode() ? R.string.code_2009 : R.string.code_2010), 0);
        } else if (TextUtils.isEmpty(str)) {
            ToastUtil.showShortToast(R.string.register_fail);
        } else {
            ToastUtil.showCustomToast(AppUtils.getErrorMessage(this.activity.getApplicationContext(), i, R.string.register_fail), 0);
        }
    }

    @Override
    public void onSuccess(RegisterResponse registerResponse) {
        this.activity.dismissLoadingDialog();
        // A null response only closes the loading dialog, and the screen stays as it is.
        if (registerResponse != null) {
            int i = registerResponse.status;
            // Status 1 replaces the content with the account form and passes the name, phone code
            // and country from the activity.
            if (i == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("accountName", registerResponse.accountName);
                bundle.putString("phoneCode", this.activity.countryCode);
                bundle.putString("country", this.activity.countryName);
                this.activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fcl_content, Britetro_InputAccountFragment.class, bundle).commit();
            } else if (i == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("accountName", registerResponse.accountName);
                // Status 2 opens code entry with an empty code and countdown on, under business
                // type 1.
                bundle.putString("verificationCode", "");
                bundle.putBoolean("countdown", true);
                bundle.putInt("bizType", 1);
                this.activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fcl_content, Britetro_InputCodeFragment.class, bundle).commit();
            } else if (i == 12 || i == 3) {
                // Statuses 12 and 3 both lead to the password change screen.
                this.activity.showModifyPassword((String) null);
            } else {
                Britetro_RegisterViewModel registerViewModel = this.activity.viewModel;
                String str = registerResponse.accountName;
                String str2 = registerResponse.password;
                // Any other status logs in at once with the returned name and password, posting
                // loading first so the screen reflects the pending request.
                registerViewModel.errorMessage.postValue(Result2.loading());
                Britetro_LoginRepository.getInstance().login(str, str2, new RegisterLoginCallback(registerViewModel));
            }
        }
    }

    public RegisterCallback(Britetro_RegisterActivity britetro_RegisterActivity, Result2<RegisterResponse> result) {
        this.activity = britetro_RegisterActivity;
        this.response = result;
    }
}
