/*
 * Stateless front for password recovery: every method hands its arguments unchanged to the
 * provider given in that call, along with the caller's callback, so results arrive only through
 * that callback. Phone and email flows each offer requesting a code, validating and resetting, and
 * no order between these calls is enforced here. A null provider throws NullPointerException
 * before any request.
 */
package com.dorrovo.argracesdk;

import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.resetpassword.ArgResetPasswordProvider;
import com.dorrovo.argracesdk.resetpassword.entity.ValidateAuthCodeResult;

public class ArgResetPasswordManager {

    public void fetchResetCode(final String phone,ArgResetPasswordProvider provider, final ArgHttpCallback<Boolean> callback) {
        provider.fetchResetCode(phone,callback);
    }

    public void passwordReset(final String phone, final String eamil, final String password,ArgResetPasswordProvider provider, final ArgHttpCallback<String> callback) {
        provider.passwordReset(phone,eamil,password,callback);
    }

    public void passwordResetValidateCode(final String phone, final String eamil,ArgResetPasswordProvider provider, final ArgHttpCallback<ValidateAuthCodeResult> callback) {
        // The phone validation passes only the phone and the second string; no code argument is
        // taken, unlike the email variant below.
        provider.validateAuthCode(phone, eamil, callback);
    }

    public void fetchEmailCode(final String email,ArgResetPasswordProvider provider, final ArgHttpCallback<Boolean> callback) {
        provider.fetchEmailAuthCode(email,callback);
    }

    public void emailPasswordReset(final String eamil, final String code, final String password,ArgResetPasswordProvider provider, final ArgHttpCallback<String> callback) {
        provider.emailPasswordReset(eamil,code,password,callback);
    }

    public void emailPasswordResetValidateCode(final String eamil, final String code,ArgResetPasswordProvider provider, final ArgHttpCallback<ValidateAuthCodeResult> callback) {
        provider.validateEmailAuthCode(eamil, code, callback);
    }
}
