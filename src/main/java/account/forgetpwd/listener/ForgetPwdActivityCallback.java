/*
 * Turns the outcome of a forgot-password step into UI on the host activity. While a step runs it
 * shows a loading dialog. A failure brings up a toast or a register prompt, and a success swaps
 * the fragment or returns to login, chosen by the step number in the result. onSuccess expects a
 * ForgetPwdResult, the type that SendCodeCallback, ValidateCodeCallback and ResetPasswordCallback
 * post as success data.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ForgetPwdActivity;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputCodeFragment;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputUserNameFragment;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ModifyPasswordFragment;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_VerifyAccountFragment;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.mvvm.result.ResultListenerAdapter;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class ForgetPwdActivityCallback extends ResultListenerAdapter {

    private final Britetro_ForgetPwdActivity activity;

    public ForgetPwdActivityCallback(Britetro_ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog shown here is dismissed first on every onFailure and onSuccess path.
        activity.showLoadingDialog(true);
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.dismissLoadingDialog();
        // Both not-registered codes lead to the same prompt; the account typed earlier is read
        // from the view model so it can be handed to registration.
        if (code == ArgHTTPError.ErrorType.NO_REGISTER.getErrorCode() ||
                code == ArgHTTPError.ErrorType.EMAIL_ACCOUNT_NOT_REGISTER.getErrorCode()) {
            // account does not exist: offer to register it
            String account = activity.viewModel.account;
            // The confirm callback opens registration with this account; the view-created listener
            // set next fills in the dialog's title and button texts.
            CommonDialog dialog = new CommonDialog<>(null, 1, activity, new RegisterDialogConfirm(activity, account));
            dialog.viewCreatedListener = new RegisterDialogButtons(activity, dialog);
            dialog.showNow(activity.getSupportFragmentManager(), "dialogEmail");
        } else if (code == ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
            // Rate-limit failures show the server message as is.
            ToastUtil.showCustomToast(msg, Toast.LENGTH_SHORT);
        } else if (code == ArgHTTPError.ErrorType.AUTH_CODE_ERROR.getErrorCode()) {
            ToastUtil.showShortToast(R.string.auth_code_error);
        } else {
            // Any other code falls back to a generic failure text when the server sends no
            // message.
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showShortToast(R.string.common_action_result_failure);
            } else {
                ToastUtil.showCustomToast(msg, Toast.LENGTH_SHORT);
            }
        }

    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the success payload is a ForgetPwdResult; a null payload only dismisses
        // the dialog and changes no screen.
        ForgetPwdResult data = (ForgetPwdResult) o;
        activity.dismissLoadingDialog();
        if (data != null) {
            // bizType picks the next screen: 1 for account entry, 2 for code entry, 3 for the new
            // password, and anything else ends the flow at login. For example, SendCodeCallback
            // posts type 2 with countdown true, which opens the code fragment with countdown true
            // in its bundle.
            int bizType = data.bizType;
            if (bizType == 1) {
                // In verify mode, step 1 shows the verification fragment with an empty bundle
                // instead of the user-name form.
                if (activity.verifyAccount) {
                    Bundle bundle = new Bundle();
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fcl_content, Britetro_VerifyAccountFragment.class, bundle)
                            .commit();
                } else {
                    String accountOrEmail = data.accountName;
                    Bundle bundle = new Bundle();
                    bundle.putString("accountName", accountOrEmail);
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fcl_content, Britetro_InputUserNameFragment.class, bundle)
                            .commit();
                }
            } else if (bizType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("accountName", data.accountName);
                bundle.putString("verificationCode", data.verificationCode);
                bundle.putBoolean("countdown", data.countdown);
                // The step number also travels in the bundle to the code fragment.
                bundle.putInt("bizType", 2);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fcl_content, Britetro_InputCodeFragment.class, bundle)
                        .commit();
            } else if (bizType == 3) {
                // Step 3 needs no arguments, so the password fragment gets a null bundle.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fcl_content, Britetro_ModifyPasswordFragment.class, null)
                        .commit();
            } else {
                // The activity is finished and login starts in a new, cleared task, so going back
                // does not return into this flow.
                activity.finish();
                Intent intent = new Intent(MainApplication.instance, Britetro_LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Account name and password are passed to login only when an account name exists;
                // otherwise login opens without extras.
                if (!TextUtils.isEmpty(data.accountName)) {
                    Bundle bundle = new Bundle();
                    String userName = data.accountName;
                    String password = data.password;
                    bundle.putString("accountName", userName);
                    bundle.putString("password", password);
                    intent.putExtras(bundle);
                }
                activity.startActivity(intent);
            }
        }
    }
}
