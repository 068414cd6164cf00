/*
 * Signs in from a stored ArgAuthorization instead of calling the server: authenticate checks that
 * the held authorization carries an access token, then installs it in the ArgSessionManager
 * singleton and hands it back, or reports a data error.
 */
package com.dorrovo.argracesdk.login;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

/**
 * 缓存登陆
 */
public class ArgCacheProvider extends ArgBaseAuthProvider {

    /**
     * Set once by the constructor and never replaced; may be null.
     */
    private ArgAuthorization authorization;

    public ArgCacheProvider(ArgAuthorization authorization) {
        this.authorization = authorization;
    }

    @Override
    public void authenticate(ArgLoginManager loginManager, AuthProviderListener<ArgAuthorization> authenticationAction) {
        super.authenticate(loginManager, authenticationAction);

        // With no listener or no stored authorization the method returns without any callback.
        if (authenticationAction == null || authorization == null) return;

        if (TextUtils.isEmpty(authorization.getAccessToken())) {
            ArgHTTPError.ErrorType dataError = ArgHTTPError.ErrorType.DATA_ERROR;
            ArgHTTPError error = new ArgHTTPError(dataError.getErrorCode(),dataError.getErrorMsg());
            authenticationAction.argHttpFailureCallbak(error);
            return;
        }

        ArgSessionManager.sharedInstance().configAuthorization(authorization);
        authenticationAction.argHttpSuccessCallback(authorization);

    }
}
