/*
 * Logs in with an email and password: the constructor stores both in a parameter map, and
 * authenticate posts that map to the email login endpoint, records the returned authorization in
 * the login manager's session manager and then passes it to the listener.
 */
package com.dorrovo.argracesdk.login;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 邮箱登录
 */
public class ArgEmailAuthProvider extends ArgBaseAuthProvider {
    /**
     * Public and mutable; whatever it holds when authenticate runs is sent as is.
     */
    public Map<String, String> params;

    public ArgEmailAuthProvider(String email, String password) {
        params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
    }

    @Override
    public void authenticate(ArgLoginManager loginManager,
                             AuthProviderListener<ArgAuthorization> authProviderListener) {
        // The base authenticate is empty, so this call has no effect.
        super.authenticate(loginManager,authProviderListener);
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        httpClient.sServerInstance.emailLogin("/api/oem_app/user/email/login",params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgAuthorization>() {
            // The session is updated before the listener, so it already holds the new token when
            // the listener runs; the listener must be non-null.
            @Override
            public void onSuccess(ArgAuthorization argAuthorization) {
                // 登录信息配置引用
                loginManager.sessionManager.configAuthorization(argAuthorization);
                authProviderListener.argHttpSuccessCallback(argAuthorization);
            }

            @Override
            public void onFailure(ArgHTTPError e) {
                authProviderListener.argHttpFailureCallbak(e);
            }
        });
    }
}
