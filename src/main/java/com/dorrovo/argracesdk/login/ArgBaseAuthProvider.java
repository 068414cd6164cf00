/*
 * Implements the account operations shared by every login method: token refresh, profile fetch and
 * update, sign-out, account deletion and uploads to object storage. Each method builds a fresh
 * user-service HTTP client and parameter map, subscribes on the computation scheduler, and
 * forwards the BaseObserver result to the caller's listener. Refreshed authorizations are pushed
 * into the shared ArgSessionManager singleton, whose stored authorization later supplies the
 * access token and user name that other methods read. Avatar and album uploads first make sure the
 * OSS manager has a usable configuration, fetching and persisting a new token when it does not,
 * and only then upload.
 */
package com.dorrovo.argracesdk.login;

import app.text.TextHelper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgAliOSSManager;
import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseObserver1;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.network.interceptor.CodeMachine;
import com.dorrovo.argracesdk.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;

/**
 * Holds no state of its own; subclasses supply authenticate, which is empty here, and inherit the
 * rest. No call uses observeOn, so listener callbacks are not moved to the main thread and arrive
 * on whichever thread the request emits on.
 */
public class ArgBaseAuthProvider implements ArgAuthProvider {



    /**
     * Uploads the file at avatarPath to the britetro-avatar bucket under ossObjectKey, passing
     * photos through unchanged; the listener gets the upload result directly, with no server
     * update afterwards, unlike updateUserInfo.
     */
    private void updateFamilyAlbumInfo(ArgAliOSSManager argAliOSSManager,
                                       String photos,
                                       String ossObjectKey,
                                       String avatarPath,
                                       AuthProviderListener<String> authProviderListener) {
        argAliOSSManager.uploadFile("britetro-avatar", photos, ossObjectKey, avatarPath, authProviderListener);
    }


    /**
     * Runs two steps in order: upload the avatar to OSS, then send the resulting key as the user's
     * icon to the modify_user endpoint. The server call starts only inside the upload success
     * callback, so the profile is never pointed at an object whose upload failed; a failure at
     * either step reaches the same listener, which gets the updated ArgUser only when both
     * succeed.
     */
    private void updateUserInfo(ArgAliOSSManager argAliOSSManager,
                                        String ossObjectKey,
                                        String avatarPath,
                                        AuthProviderListener<ArgUser> authProviderListener) {
        argAliOSSManager.uploadFile("britetro-avatar", "", ossObjectKey, avatarPath, new AuthProviderListener<String>() {
            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                authProviderListener.argHttpFailureCallbak(error);
            }

            @Override
            public void argHttpSuccessCallback(String ossKey) {
                ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
                // The request carries only the icon key, so no other profile field is sent with
                // this update.
                HashMap<String, String> params = TextHelper.newSingletonMap("icon", ossKey);
                httpClient.getCommonService().updateUserInfo("/api/v1/auth/user/modify_user",params)
                        .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgUser>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        authProviderListener.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(ArgUser argUser) {
                        authProviderListener.argHttpSuccessCallback(argUser);
                    }
                });
            }
        });
    }
    @Override
    public void authenticate(ArgLoginManager loginManager, AuthProviderListener<ArgAuthorization> authenticationAction) {}

    @Override
    public void fetchOssToken(ArgHttpCallback<ArgOSSConfig> argHttpCallback) {
        // A null callback returns before any request is built, so nothing is sent.
        if (argHttpCallback == null) return;
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("appKey", ArgSessionManager.sharedInstance().systemSettings.appKey);
        // Requires the session to already hold an authorization, since its access token is read
        // here.
        params.put("accessToken", ArgSessionManager.sharedInstance().getAuthorization().getAccessToken());
        // Added after appKey and accessToken so the signature is computed with both values already
        // in the map.
        params.put("sign",CodeMachine.signByFormBody(null,params));
        httpClient.getCommonService().fetchOSSToken("/api/v1/oss/get_oss_token",params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver1() {
            @Override
            public void onFailure(ArgHTTPError e) {
                argHttpCallback.argHttpFailureCallbak(e);
            }

            @Override
            public void onSuccess(ArgOSSConfig argOSSConfig) {
                argHttpCallback.argHttpSuccessCallback(argOSSConfig);
            }
        });
    }

    @Override
    public void fetchUserProfile(AuthProviderListener<ArgUser> profileListener) {
        // A null listener returns early with no request sent.
        if (profileListener == null) return;
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        // Sent empty; no parameters are added for this request.
        HashMap<String, String> params = new HashMap<>();

        httpClient.getCommonService().fetchUserInfo("/api/v1/auth/user/get_user_info", params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgUser>() {
            @Override
            public void onFailure(ArgHTTPError e) {
                profileListener.argHttpFailureCallbak(e);
            }

            @Override
            public void onSuccess(ArgUser user) {
                profileListener.argHttpSuccessCallback(user);
            }
        });

    }

    /**
     * Returns whole days left, not seconds: the expire period is read as a day count, elapsed time
     * is floored to full days by long division, and the difference is clamped at zero. Example:
     * period "30" and updateAt 45 hours ago gives 162000 s, 1 full day, result 29; updateAt 31
     * days ago gives -1, result 0. A missing updateAt also yields 0, which refreshUserToken treats
     * as expired.
     */
    public int getSecondsToExpiry(ArgAuthorization authorization) {
        Date updateAt = authorization.getUpdateAt();
        int secPerDay = 60 * 60 * 24;
        // Must hold an integer string; Integer.valueOf throws NumberFormatException otherwise, and
        // this parse runs before the updateAt check.
        int expirePeriodDay = Integer.valueOf(authorization.getExpirePeriod());
        if (updateAt == null)
            return 0;
        Date today = new Date();
        long intervalSec = (today.getTime() - updateAt.getTime()) / 1000;
        return (int) Math.max(0, expirePeriodDay - (intervalSec / secPerDay));
    }

    @Override
    public void refreshUserToken(ArgAuthorization authorization, AuthProviderListener<ArgAuthorization> accessTokenListener) {
        // If either argument is null the method returns silently with no callback.
        if (accessTokenListener == null || authorization == null) return;
        // The given authorization is reused without a network call only when it has a token, an
        // expire period and at least one day left; it is still applied to the session, so after a
        // success the session always holds the returned authorization.
        if (!TextUtils.isEmpty(authorization.getAccessToken())
                && !TextUtils.isEmpty(authorization.getExpirePeriod()) // 没过期不需要刷新token
                && getSecondsToExpiry(authorization) > 0) {
            ArgSessionManager.sharedInstance().configAuthorization(authorization);
            accessTokenListener.argHttpSuccessCallback(authorization);
            return;
        }

        // Otherwise the current access token, which may be empty, is sent to the refresh endpoint.
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", authorization.getAccessToken());
        httpClient.getCommonService().refreshToken("/api/v1/auth/token/refresh", params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgAuthorization>() {
            @Override
            public void onFailure(ArgHTTPError e) {
                accessTokenListener.argHttpFailureCallbak(e);
            }

            @Override
            public void onSuccess(ArgAuthorization argAuthorization) {
                // Stamps the new authorization with the current time, overwriting any value it
                // carried, so getSecondsToExpiry counts its period from this refresh.
                argAuthorization.setUpdateAt(new Date());
                // The session is updated before the listener runs, so the listener already sees
                // the new token in ArgSessionManager.
                ArgSessionManager.sharedInstance().configAuthorization(argAuthorization);
                accessTokenListener.argHttpSuccessCallback(argAuthorization);
            }
        });

    }

    @Override
    public void signOut(ArgHttpCallback<Object> argHttpCallback) {
        // A null callback does not stop the request here; the result is simply dropped.
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        httpClient.getCommonService().userLogout("/api/user/logout", params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError e) {
                if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(e);
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(o);
            }
        });
    }

    @Override
    public void deleteAccount(ArgHttpCallback<Object> argHttpCallback) {
        // As with signOut, the request is sent even when the callback is null.
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        httpClient.getCommonService().userUnRegister("/api/user/delete", params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError e) {
                if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(e);
            }

            @Override
            public void onSuccess(Object o) {
                if (argHttpCallback!= null) argHttpCallback.argHttpSuccessCallback(o);
            }
        });
    }

    /**
     * The object key is the user name followed by the current epoch milliseconds, e.g. user "u" at
     * 5000 ms gives "u5000"; it is built on the caller's thread before anything is scheduled and
     * requires a stored authorization.
     */
    @Override
    public void updateFamilyAlbum(String avatarPath,
                                  AuthProviderListener<String> authProviderListener) {

        // docking oss
        String ossObjectKey = ArgSessionManager.sharedInstance().getAuthorization().getUserName() + System.currentTimeMillis();
        ArgAliOSSManager argAliOSSManager = ArgAliOSSManager.sharedInstance();

        // A single-item Observable is used only to run the check and upload on the computation
        // scheduler; the emitted string is ignored.
        Observable<String> observable = new ObservableJust<>("updateFamilyAlbum");
        // Exceptions thrown inside this lambda go to RxJava's global error handler, not to
        // authProviderListener, which then gets no callback.
        observable.observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation()).subscribe(s -> {
            // With no usable config for this endpoint, a new OSS token is fetched, saved as JSON
            // under the ossConfig preference and applied, and only then does the upload run;
            // otherwise the upload starts immediately.
            if (!argAliOSSManager.isConfigAvailable("oss-cn-shanghai.aliyuncs.com")) {
                // fetch and apply a new oss token
                fetchOssToken(new ArgHttpCallback<ArgOSSConfig>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError error) {
                        authProviderListener.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgOSSConfig ossConfig) {
                        PreferencesUtils.putString(ArgSessionManager.sharedInstance().systemSettings.context, "ossConfig", new Gson().toJson(ossConfig));
                        // The manager is configured before the upload call that uses it.
                        argAliOSSManager.configWithOss(ossConfig, "oss-cn-shanghai.aliyuncs.com");
                        updateFamilyAlbumInfo(argAliOSSManager, "photo", ossObjectKey, avatarPath, authProviderListener);
                    }
                });
            } else {
                updateFamilyAlbumInfo(argAliOSSManager, "photo", ossObjectKey, avatarPath, authProviderListener);
            }
        }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer());


    }

    /**
     * Same flow as updateFamilyAlbum, but the upload is followed by a server profile update and
     * the listener receives the resulting ArgUser.
     */
    @Override
    public void updateUserAvatar(String avatarPath, AuthProviderListener<ArgUser> authProviderListener) {

        // docking oss
        String ossObjectKey = ArgSessionManager.sharedInstance().getAuthorization().getUserName() + System.currentTimeMillis();
        ArgAliOSSManager argAliOSSManager = ArgAliOSSManager.sharedInstance();
        Observable<String> observable = new ObservableJust<>("updateUserAvatar");
        observable.observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation()).subscribe(s -> {
            if (!argAliOSSManager.isConfigAvailable("oss-cn-shanghai.aliyuncs.com")) {
                // fetch and apply a new oss token
                fetchOssToken(new ArgHttpCallback<ArgOSSConfig>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError error) {
                        authProviderListener.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgOSSConfig ossConfig) {
                        PreferencesUtils.putString(ArgSessionManager.sharedInstance().systemSettings.context, "ossConfig", new Gson().toJson(ossConfig));
                        argAliOSSManager.configWithOss(ossConfig, "oss-cn-shanghai.aliyuncs.com");
                        updateUserInfo(argAliOSSManager, ossObjectKey, avatarPath, authProviderListener);
                    }
                });
            } else {
                updateUserInfo(argAliOSSManager, ossObjectKey, avatarPath, authProviderListener);//先上传到oss,再通知服务器更新
            }
        }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer());


    }

    @Override
    public void updateUserNickName(String nick_name, AuthProviderListener<ArgUser> authProviderListener) {
        // A null listener returns early with no request sent.
        if (authProviderListener == null) return;
        ArgHTTPClient httpClient = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // A null or empty nickname is left out, so the request is still sent, with an empty map.
        if (!TextUtils.isEmpty(nick_name)) {
            params.put("nickname", nick_name);
        }
        httpClient.getCommonService().updateUserInfo("/api/v1/auth/user/modify_user", params)
                .subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgUser>() {
            @Override
            public void onFailure(ArgHTTPError e) {
                authProviderListener.argHttpFailureCallbak(e);
            }

            @Override
            public void onSuccess(ArgUser user) {
                authProviderListener.argHttpSuccessCallback(user);
            }
        });

    }

    public ArgBaseAuthProvider() {}


}
