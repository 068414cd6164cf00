/*
 * Logs in with a mobile number and either a password or an SMS auth code, posting the assembled
 * parameters to the login endpoint and storing the returned authorization in the login manager's
 * session manager before calling the listener. Sign-out and account deletion just delegate to the
 * base class.
 */
package com.dorrovo.argracesdk.login;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号登录
 */
public class ArgPhoneAuthProvider extends ArgBaseAuthProvider {

    /**
     * Public so callers can fill it directly; authenticate sends it as is.
     */
    public Map<String, String> params;

    /**
     * Leaves the map empty, for callers that fill params themselves before authenticate.
     */
    public ArgPhoneAuthProvider() {
        params = new HashMap<>();
    }

    /**
     * Exactly one credential is sent: a non-empty password wins and authCode is then ignored. For
     * example, (m, "", "1234") sends mobile and authCode 1234, while (m, "pw", "1234") sends
     * mobile and password.
     */
    public ArgPhoneAuthProvider(String mobile, String checkPassword, String authCode) {
        params = new HashMap<>();
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(checkPassword)) {
            params.put("password", checkPassword);
        } else {
            params.put("authCode", authCode);
        }
    }

    @Override
    public void authenticate(ArgLoginManager loginManager,
                             AuthProviderListener<ArgAuthorization> authProviderListener) {
        super.authenticate(loginManager, authProviderListener);
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        httpClient.sServerInstance.login("/api/oem_app/user/login", params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgAuthorization>() {
            @Override
            public void onSuccess(ArgAuthorization authorization) {
                // The session is updated before the listener is notified.
                loginManager.sessionManager.configAuthorization(authorization);
                authProviderListener.argHttpSuccessCallback(authorization);
            }

            @Override
            public void onFailure(ArgHTTPError e) {
                authProviderListener.argHttpFailureCallbak(e);
            }
        });
    }

    /**
     * Only delegates to the base implementation, which sends the request even when the callback is
     * null.
     */
    @Override
    public void deleteAccount(ArgHttpCallback<Object> callback) {
        super.deleteAccount(callback);
    }

    @Override
    public void signOut(ArgHttpCallback<Object> callback) {
        super.signOut(callback);
    }


}
