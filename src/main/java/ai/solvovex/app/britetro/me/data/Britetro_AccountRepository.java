/*
 * Turns the account data source's streams into streams of Result2 and exposes them through one
 * lazily created shared instance. For the user-returning calls, a successful ArgUser becomes
 * Result2.success and any error becomes a Result2 value, so subscribers always receive one item
 * and never onError. An ArgHTTPError becomes a failure carrying its code and message; any other
 * throwable becomes an error result. The family-album upload is passed through unchanged, so its
 * failures still reach subscribers as onError.
 */
package ai.solvovex.app.britetro.me.data;

import android.content.Context;
import android.util.Log;

import app.device.api.CachedRepository;
import app.mvvm.result.Result2;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class Britetro_AccountRepository extends CachedRepository {

    // Singleton instance
    private static Britetro_AccountRepository sInstance = null;

    private Britetro_AccountDataSource mDataSource;

    /**
     * Constructor
     */
    private Britetro_AccountRepository(Britetro_AccountDataSource dataSource) {
        this.mDataSource = dataSource;
    }

    /**
     * Singleton get instance method
     */
    public static Britetro_AccountRepository getInstance() {
        // The instance is created on the first call, together with its own data source, and reused
        // afterwards.
        if (sInstance == null) {
            sInstance = new Britetro_AccountRepository(new Britetro_AccountDataSource());
        }
        return sInstance;
    }

    /**
     * 获取当前版本
     */
    public String getAppCurVersion(Context context) {
        return mDataSource.getAppCurVersion(context);
    }

    /**
     * 查询用户信息
     * @return 用户信息
     */
    public Observable<Result2<ArgUser>> getUserInfo() {
        // map runs before onErrorReturn, so an exception thrown inside the mapping is also
        // converted into a Result2.
        return mDataSource
                .getUserInfo()
                .map(argUserMapping())
                .onErrorReturn(compareArgUserErrorReturn());
    }

    /**
     * 修改头像
     *
     * @param path 头像本地路径
     * @return 修改结果
     */
    public Observable<Result2<ArgUser>> modifyAvatar(String path) {
        return mDataSource
                .modifyAvatar(path)
                .map(argUserMapping())
                .onErrorReturn(compareArgUserErrorReturn());
    }


    /**
     * 修改用户昵称
     *
     * @param nickName 用户昵称
     * @return 修改结果
     */
    public Observable<Result2<ArgUser>> modifyNick(String nickName) {
        return mDataSource
                .modifyNick(nickName)
                .map(argUserMapping())
                .onErrorReturn(compareArgUserErrorReturn());
    }

    /**
     * 更新家庭相册
     */
    public Observable<String> updateFamilyAlbum(String path) {
        // No mapping or error conversion here, so callers must handle onError themselves.
        return mDataSource
                .updateFamilyAlbum(path);
    }

    /**
     * Logs the user as JSON and wraps it as a success result; a new Function is made on each call.
     */
    private Function<ArgUser, Result2<ArgUser>> argUserMapping() {
        return new Function<ArgUser, Result2<ArgUser>>() {
            @Override
            public Result2<ArgUser> apply(ArgUser argUser) throws Exception {
                Log.d("getUserInfo\u00a0success===:", new Gson().toJson(argUser));
                return Result2.success(argUser);
            }
        };
    }

    /**
     * For example, an ArgHTTPError gives Result2.failure(code, msg), while a timeout or any other
     * exception gives Result2.error(throwable).
     */
    private Function<Throwable, Result2<ArgUser>> compareArgUserErrorReturn() {
        return new Function<Throwable, Result2<ArgUser>>() {
            @Override
            public Result2<ArgUser> apply(Throwable throwable) throws Exception {
                if (throwable instanceof ArgHTTPError) {
                    ArgHTTPError httpError = (ArgHTTPError) throwable;
                    return Result2.failure(httpError.getErrorCode(), httpError.getErrorMsg());
                }
                return Result2.error(throwable);
            }
        };
    }

    /**
     * Wraps an album URL as a success result; Gson serialises the string as a quoted JSON literal
     * for the log.
     */
    private Function<String, Result2<String>> familyAlbumMapping() {
        return new Function<String, Result2<String>>() {
            @Override
            public Result2<String> apply(String url) throws Exception {
                Log.d("familyAlbum\u00a0success===:", new Gson().toJson(url));
                return Result2.success(url);
            }
        };
    }

}
