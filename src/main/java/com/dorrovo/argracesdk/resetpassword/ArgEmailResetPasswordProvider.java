/*
 * Resets a password by email in three steps: fetchEmailAuthCode asks for a code,
 * validateEmailAuthCode checks it, and emailPasswordReset submits the new password with a validate
 * token. The class keeps no state between calls, so the caller carries the email, code and token
 * from one step to the next. Each method posts a parameter map to a fixed user-service path,
 * subscribes on RxJava's computation scheduler and forwards the typed result or ArgHTTPError to
 * the callback. None of the three checks for a null callback, so it must be non-null when the
 * response arrives.
 */
package com.dorrovo.argracesdk.resetpassword;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.resetpassword.entity.ValidateAuthCodeResult;

import java.util.HashMap;
import io.reactivex.schedulers.Schedulers;

public class ArgEmailResetPasswordProvider extends ArgBaseResetPasswordProvider {

    @Override
    public void emailPasswordReset(String email, String newPassword, String validateToken, final ArgHttpCallback<String> argHttpCallback) {
        // The base implementation is empty, so this call has no effect.
        super.emailPasswordReset(email, newPassword, validateToken, argHttpCallback);
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap parameters = new HashMap();
        parameters.put("email", email);
        parameters.put("newPassword", newPassword);
        // The new password goes under "newPassword"; the phone flow posts to the same path with
        // "password" and "mobile" instead.
        parameters.put("validateToken", validateToken);
        client.getCommonService()
                .emailPasswordReset("/api/user/update-password-without-auth-code", parameters)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    @Override
    public void fetchEmailAuthCode(String email, final ArgHttpCallback<Boolean> argHttpCallback) {
        super.fetchEmailAuthCode(email, argHttpCallback);
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap parameters = new HashMap();
        parameters.put("email", email);
        // The Boolean response is forwarded unchanged.
        client.getCommonService()
                .fetchEmailAuthCode("/api/user/modify-password/auth-code", parameters)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    @Override
    public void validateEmailAuthCode(String email, String authCode, final ArgHttpCallback<ValidateAuthCodeResult> argHttpCallback) {
        super.validateEmailAuthCode(email, authCode, argHttpCallback);
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap parameters = new HashMap();
        parameters.put("email", email);
        // The same check-auth-code path serves the phone flow, which sends "mobile" in place of
        // "email".
        parameters.put("authCode", authCode);
        client.getCommonService()
                .validateAuthCode("/api/user/check-auth-code", parameters)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ValidateAuthCodeResult>() {
                    @Override
                    public void onSuccess(ValidateAuthCodeResult response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }
}
