/*
 * Contract for the login back end: authenticate through a login manager, refresh a token, fetch
 * storage credentials, sign out, delete the account, and read or update the user profile and
 * family album. Every method returns void and reports its outcome through a listener or callback
 * object.
 */
package com.dorrovo.argracesdk.login;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

/**
 * 说明：登录请求服务
 */
public interface ArgAuthProvider {


    public void authenticate(ArgLoginManager argLoginManager, AuthProviderListener<ArgAuthorization> authListener);

    public  void refreshUserToken(ArgAuthorization authorization, AuthProviderListener<ArgAuthorization> authorizationAuthProviderListener );

    void fetchOssToken(ArgHttpCallback<ArgOSSConfig> argHttpCallback);

    void signOut(ArgHttpCallback<Object> argHttpCallback);


    void deleteAccount(ArgHttpCallback<Object> argHttpCallback);

    void fetchUserProfile(AuthProviderListener<ArgUser> authListener);

    void updateUserNickName(String nackName, AuthProviderListener<ArgUser> authListener);

    void updateUserAvatar(String url, AuthProviderListener<ArgUser> authListener);

    /**
     * The album addresses travel as one string, and the listener also gets a string back.
     */
    void updateFamilyAlbum(String albumUrlList, AuthProviderListener<String> authProviderListener);
}
