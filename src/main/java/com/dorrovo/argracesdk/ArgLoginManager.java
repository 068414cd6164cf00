/*
 * Login entry point. It records the chosen auth provider in the shared session, then hands control
 * to that provider's authenticate, which reports to the listener.
 */
package com.dorrovo.argracesdk;

import com.dorrovo.argracesdk.login.ArgAuthProvider;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

/**
 * 登录管理：用指定的认证方式登录，并把认证方式记入会话
 */
public class ArgLoginManager {
    public final ArgSessionManager sessionManager;

    /**
     * Private, so instances come only from initialize.
     */
    private ArgLoginManager(ArgSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Each call builds a new manager over the same shared session.
     */
    public static ArgLoginManager initialize() {
        return new ArgLoginManager(ArgSessionManager.sharedInstance());
    }

    public void login(ArgAuthProvider authProvider, AuthProviderListener<ArgAuthorization> listener) {
        // The provider is recorded before authentication starts, so the session holds it even if
        // authentication later fails.
        sessionManager.configUserAuthProvider(authProvider);
        authProvider.authenticate(this, listener);
    }
}
