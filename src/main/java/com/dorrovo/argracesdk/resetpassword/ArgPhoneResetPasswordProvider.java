/*
 * Resets a password by mobile number: fetchResetCode requests a code, validateAuthCode checks it,
 * and the four-argument passwordReset submits the new password with a validate token. Each of
 * these returns at once for a null callback. Otherwise it posts a parameter map to a fixed
 * user-service path on RxJava's computation scheduler and forwards the result or ArgHTTPError. The
 * three-argument passwordReset only calls the empty base method, so it sends nothing and never
 * calls its callback.
 */
package com.dorrovo.argracesdk.resetpassword;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.resetpassword.entity.ValidateAuthCodeResult;

import java.util.HashMap;
import io.reactivex.schedulers.Schedulers;

public class ArgPhoneResetPasswordProvider extends ArgBaseResetPasswordProvider {

    /**
     * 获取重置密码/激活验证码
     */
    @Override
    public void fetchResetCode(String phone, final ArgHttpCallback<Boolean> argHttpCallback) {
        // With no callback to receive the result, no code is requested.
        if (argHttpCallback == null) {
            return;
        }
        HashMap parameters = new HashMap();
        parameters.put("mobile", phone);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .resetPwdCode("/api/v1/auth/user/get_modify_user_code", parameters)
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

    /**
     * 账号密码重置
     */
    @Override
    public void passwordReset(String phone, String psw, String validateToken, final ArgHttpCallback<String> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        // The password is sent under "password"; the email flow posts to the same path with
        // "newPassword".
        HashMap parameters = new HashMap();
        parameters.put("mobile", phone);
        parameters.put("validateToken", validateToken);
        parameters.put("password", psw);
        ArgHTTPClient.userServiceClient().getCommonService()
                .resetPwd("/api/user/update-password-without-auth-code", parameters)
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
    public void validateAuthCode(String phone, String authCode, final ArgHttpCallback<ValidateAuthCodeResult> argHttpCallback) {
        // The base method is empty; the null check and request below do the work.
        super.validateAuthCode(phone, authCode, argHttpCallback);
        if (argHttpCallback == null) {
            return;
        }
        // Only the phone and code are sent; the token for passwordReset comes from the caller, not
        // from state kept here.
        HashMap parameters = new HashMap();
        parameters.put("mobile", phone);
        parameters.put("authCode", authCode);
        ArgHTTPClient.userServiceClient().getCommonService()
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

    @Override
    public void passwordReset(String phone, String psw, ArgHttpCallback<Object> argHttpCallback) {
        // The base method has an empty body, so this overload makes no request and its callback is
        // never called.
        super.passwordReset(phone, psw, argHttpCallback);
    }
}
