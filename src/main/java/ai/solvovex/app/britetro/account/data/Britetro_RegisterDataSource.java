/*
 * Handles registration, reset-code requests, password reset and code validation against the SDK,
 * choosing the e-mail or the phone provider by whether the account string passes
 * AppUtils.isEmailFormat. Every provider and reset manager is created fresh for each call, so no
 * SDK state is kept between requests. Each SDK callback is wrapped in a ListenerCallback around
 * the caller's SimpleResultCallback, and that is how results travel back up to the repository.
 */
package ai.solvovex.app.britetro.account.data;

import app.britetro.callbacks.AppUtils;
import app.device.api.ApiCallbacks;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.ArgResetPasswordManager;
import com.dorrovo.argracesdk.register.ArgEmailRegisterProvider;
import com.dorrovo.argracesdk.register.ArgPhoneRegisterProvider;
import com.dorrovo.argracesdk.resetpassword.ArgEmailResetPasswordProvider;
import com.dorrovo.argracesdk.resetpassword.ArgPhoneResetPasswordProvider;
import com.dorrovo.argracesdk.resetpassword.entity.ValidateAuthCodeResult;

/**
 * Class that handles account registration and password reset by e-mail or phone number.
 */
public class Britetro_RegisterDataSource extends ApiCallbacks {

    /**
     * New instance per call; none of these providers are cached.
     */
    private ArgEmailRegisterProvider getEmailRegisterProvider() {
        return new ArgEmailRegisterProvider();
    }

    private ArgPhoneRegisterProvider getPhoneRegisterProvider() {
        return new ArgPhoneRegisterProvider();
    }


    private ArgResetPasswordManager getResetPasswordManager() {
        return new ArgResetPasswordManager();
    }

    private ArgEmailResetPasswordProvider getResetPasswordEmailProvider() {
        return new ArgEmailResetPasswordProvider();
    }
    private ArgPhoneResetPasswordProvider getResetPasswordPhoneProvider() {
        return new ArgPhoneResetPasswordProvider();
    }

    public void registerNewAccount(String strEmail, String strVerifyCode, String strPwd, SimpleResultCallback<Object> listener) {
        // The same strEmail parameter carries a phone number when it does not look like an e-mail.
        if (AppUtils.isEmailFormat(strEmail)) {
            // The e-mail string is passed as both of the first two arguments.
            getEmailRegisterProvider().confirmAccount(strEmail, strEmail, strVerifyCode, strPwd, new ListenerCallback<>(listener));
        } else {
            // The phone provider takes the password first, then the account, then the code.
            getPhoneRegisterProvider().registerNewer(strPwd, strEmail, strVerifyCode, new ListenerCallback<>(listener));
        }
    }

    /**
     * Chooses the e-mail-code or the phone reset-code request on the same manager, giving the
     * matching provider.
     */
    public void requestVerificationOfForget(String strAcct, SimpleResultCallback<Boolean> listener) {
        ListenerCallback<Boolean> callback = new ListenerCallback<>(listener);
        ArgResetPasswordManager resetPasswordManager =  getResetPasswordManager();
        if (AppUtils.isEmailFormat(strAcct)) {
            resetPasswordManager.fetchEmailCode(strAcct, getResetPasswordEmailProvider(), callback);
        } else {
            resetPasswordManager.fetchResetCode(strAcct, getResetPasswordPhoneProvider(), callback);
        }
    }

    public void requestVerificationOfRegister(String strAcct, SimpleResultCallback<Object> listener) {
        // Unlike the other methods, the callback is built with an extra false argument before the
        // listener.
        ListenerCallback<Object> callback = new ListenerCallback<>(false, listener);
        if (AppUtils.isEmailFormat(strAcct)) {
            getEmailRegisterProvider().fetchEmailRegisterAuthCode(strAcct, callback);
        } else {
            getPhoneRegisterProvider().fetchRegisterCode(strAcct, callback);
        }
    }

    /**
     * The manager takes the verification code before the new password, the reverse of this
     * method's parameter order.
     */
    public void resetPassword(String strAcct, String strNewPwd, String strVerifyCode, SimpleResultCallback<String> listener) {
        ArgResetPasswordManager resetPasswordManager =  getResetPasswordManager();
        if (AppUtils.isEmailFormat(strAcct)) {
            resetPasswordManager.emailPasswordReset( strAcct, strVerifyCode, strNewPwd, getResetPasswordEmailProvider(), new ListenerCallback<>(listener));
        } else {
            resetPasswordManager.passwordReset(strAcct,  strVerifyCode, strNewPwd, getResetPasswordPhoneProvider(), new ListenerCallback<>(listener));
        }
    }

    /**
     * Despite the parameter name, an e-mail account is accepted and routed to the e-mail
     * validation.
     */
    public void validateVerificationCode(String strPhoneNumber, String strCode, SimpleResultCallback<ValidateAuthCodeResult> listener) {
        ArgResetPasswordManager resetPasswordManager =  getResetPasswordManager();
        if (AppUtils.isEmailFormat(strPhoneNumber)) {
            resetPasswordManager.emailPasswordResetValidateCode( strPhoneNumber, strCode, getResetPasswordEmailProvider(), new ListenerCallback<>(listener));
        } else {
            resetPasswordManager.passwordResetValidateCode(strPhoneNumber, strCode, getResetPasswordPhoneProvider(), new ListenerCallback<>(listener));
        }
    }
}
