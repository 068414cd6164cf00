/*
 * Requests and verifies one-time auth codes for login and registration, apart from the
 * ArgAuthProvider hierarchy and holding no state. Each method builds a small parameter map and
 * posts it through registerAuthCode on a fresh user-service client, with a path chosen for its
 * purpose. The server's Boolean result or error is passed straight to the listener, and no method
 * touches the session.
 */
package com.dorrovo.argracesdk.login;

import app.text.TextHelper;

import android.text.TextUtils;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CodeLoginProvider {

    public CodeLoginProvider() {}


    public void checkAuthCode(String mobile, String authCode, String email, ArgHttpCallback<Object> listener) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(mobile)) {
            params.put("email", email);
        } else {
            params.put("mobile", mobile);
        }
        params.put("authCode",authCode);

        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        httpClient.getCommonService().registerAuthCode("/api/oem_app/user/check_auth_code", params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The listener is called without a null check, so a listener is required.
                listener.argHttpSuccessCallback(aBoolean);
            }

            @Override
            public void onFailure(ArgHTTPError e) {
                listener.argHttpFailureCallbak(e);
            }
        });

    }

    public void getLoginCode(String mobile,ArgHttpCallback<Object> listener) {
        // The map holds only the mobile number; it is posted to the login code path.
        HashMap<String, String> params = TextHelper.newSingletonMap("mobile", mobile);
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        httpClient.getCommonService().registerAuthCode("/api/v1/auth/user/get_login_auth_code", params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                listener.argHttpSuccessCallback(aBoolean);
            }

            @Override
            public void onFailure(ArgHTTPError e) {
                listener.argHttpFailureCallbak(e);
            }
        });
    }

    // 获取注册短信验证码
    public void getRegisterCode(String mobile,ArgHttpCallback<Object> listener) {
        // Same request shape as getLoginCode; only the endpoint path differs.
        HashMap<String, String> params = TextHelper.newSingletonMap("mobile", mobile);
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        httpClient.getCommonService().registerAuthCode("/api/v1/auth/user/get_registe_auth_code", params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                listener.argHttpSuccessCallback(aBoolean);
            }

            @Override
            public void onFailure(ArgHTTPError e) {
                listener.argHttpFailureCallbak(e);
            }
        });
    }

}
