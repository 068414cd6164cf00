/*
 * Implements every method of ArgResetPasswordProvider with an empty body. Subclasses therefore
 * override only the flows they support. Any method left unoverridden does nothing and never calls
 * its callback.
 */
package com.dorrovo.argracesdk.resetpassword;

import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.resetpassword.entity.ValidateAuthCodeResult;

public class ArgBaseResetPasswordProvider implements ArgResetPasswordProvider {

    @Override
    public void fetchResetCode(String phone, ArgHttpCallback<Boolean> argHttpCallback) {

    }

    @Override
    public void passwordReset(String phone, String psw, ArgHttpCallback<Object> argHttpCallback) {

    }

    /**
     * This overload takes a validate token and a String callback; the three-argument one has
     * neither.
     */
    @Override
    public void passwordReset(String phone, String newPassword, String validateToken, ArgHttpCallback<String> argHttpCallback) {

    }

    @Override
    public void fetchEmailAuthCode(String email, ArgHttpCallback<Boolean> argHttpCallback) {

    }

    @Override
    public void validateEmailAuthCode(String email, String authCode, ArgHttpCallback<ValidateAuthCodeResult> argHttpCallback) {

    }

    @Override
    public void emailPasswordReset(String email, String newPassword, String validateToken, ArgHttpCallback<String> argHttpCallback) {

    }

    @Override
    public void validateAuthCode(String phone, String authCode, ArgHttpCallback<ValidateAuthCodeResult> argHttpCallback) {

    }
}
