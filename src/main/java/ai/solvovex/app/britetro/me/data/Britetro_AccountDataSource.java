/*
 * Wraps the callback-based account calls of one shared ArgBaseAuthProvider as RxJava Observables,
 * and reads the installed app version. Each Observable is cold: the provider request starts only
 * when something subscribes, and a second subscriber starts a second request. On success the
 * callback emits exactly one value and then completes; on failure the ArgHTTPError itself is the
 * error, which Britetro_AccountRepository relies on to tell HTTP failures from other throwables.
 * The three user-returning calls emit an ArgUser, while the family-album call emits the new URL
 * string.
 */
package ai.solvovex.app.britetro.me.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.device.api.ApiCallbacks;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.login.ArgBaseAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * 数据操作类
 */
public class Britetro_AccountDataSource extends ApiCallbacks {

    /**
     * One provider serves all four request methods, so they share whatever session state it holds.
     */
    public ArgBaseAuthProvider mArgBaseAuthProvider = new ArgBaseAuthProvider();//鉴权

    /**
     * Builds "V" plus the package version name, so versionName "2.1.0" yields "V2.1.0".
     */
    public String getAppCurVersion(Context mContext) {
        StringBuilder sb = new StringBuilder();

        // If the package lookup fails, nothing has been appended and the empty string is returned
        // instead of throwing.
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            sb.append("V").append(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }


    /**
     * 查询用户信息
     * @return 用户信息
     */
    public Observable<ArgUser> getUserInfo() {

        // The subscribe body runs once per subscription, so no request is made until the
        // repository's chain is subscribed.
        return new ObservableCreate<>(new ObservableOnSubscribe<ArgUser>() {
            @Override
            public void subscribe(final ObservableEmitter<ArgUser> observableEmitter) throws Exception {
                // The provider answers through exactly one of the two callbacks, which ends the
                // stream in either case.
                mArgBaseAuthProvider.fetchUserProfile(new AuthProviderListener<ArgUser>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
                        // The error is passed through unwrapped so downstream code can test it
                        // with instanceof ArgHTTPError.
                        observableEmitter.onError(argHTTPError);
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgUser argUser) {
                        observableEmitter.onNext(argUser);
                        // Completing right after the single value lets downstream operators and
                        // subscribers finish without waiting.
                        observableEmitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * 修改头像
     *
     * @param avatarPath 头像本地路径
     * @return 用户信息
     */
    public Observable<ArgUser> modifyAvatar(final String avatarPath) {
        return new ObservableCreate<>(new ObservableOnSubscribe<ArgUser>() {
            @Override
            public void subscribe(final ObservableEmitter<ArgUser> observableEmitter) throws Exception {
                // The local path goes to the provider unchanged; on success the provider returns
                // the updated user.
                mArgBaseAuthProvider.updateUserAvatar(avatarPath, new AuthProviderListener<ArgUser>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
                        Log.d("modifyAvatar", String.valueOf(argHTTPError.getMessage()));
                        observableEmitter.onError(argHTTPError);
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgUser argUser) {
                        // Serialises the whole returned user to JSON for the debug log before
                        // emitting it.
                        Log.d("modifyAvatar", new Gson().toJson(argUser));
                        observableEmitter.onNext(argUser);
                        observableEmitter.onComplete();
                    }
                });
            }
        });
    }


    /**
     * 更新家庭相册
     */
    public Observable<String> updateFamilyAlbum(final String path) {
        return new ObservableCreate<>(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                // Unlike the other calls, success yields a plain URL string, not an ArgUser.
                mArgBaseAuthProvider.updateFamilyAlbum(path, new AuthProviderListener<String>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
                        Log.d("updateFamilyAlbum", String.valueOf(argHTTPError.getMessage()));
                        observableEmitter.onError(argHTTPError);
                    }

                    @Override
                    public void argHttpSuccessCallback(String newUrl) {
                        LogUtil.d("startUploadPic uploadSuccess: " + newUrl);
                        // Emits the URL of the uploaded picture as the single value of this
                        // stream.
                        observableEmitter.onNext(newUrl);
                        observableEmitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * 修改用户昵称
     *
     * @param nickName 用户昵称
     * @return 用户信息
     */
    public Observable<ArgUser> modifyNick(final String nickName) {
        return new ObservableCreate<>(new ObservableOnSubscribe<ArgUser>() {
            @Override
            public void subscribe(final ObservableEmitter<ArgUser> observableEmitter) throws Exception {
                // Same emit-then-complete pattern as the avatar call, but sends the new nickname.
                mArgBaseAuthProvider.updateUserNickName(nickName, new AuthProviderListener<ArgUser>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
                        Log.d("modifyAvatar", String.valueOf(argHTTPError.getMessage()));
                        observableEmitter.onError(argHTTPError);
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgUser argUser) {
                        Log.d("modifyAvatar", new Gson().toJson(argUser));
                        observableEmitter.onNext(argUser);
                        observableEmitter.onComplete();
                    }
                });
            }
        });
    }



}
