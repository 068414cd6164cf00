/*
 * Keeps one shared repository that sends login, logout, code requests and pad binding to the data
 * source or to SDK providers, and turns each outcome into a SimpleResultCallback call. All the
 * public methods work asynchronously and report back through the listener they are given. An
 * in-memory loggedIn flag is set by a successful login whose authorization carries a user name and
 * an access token, and it is cleared by a successful logout. The stored authorization is saved and
 * loaded through the data source, while the remembered user name is read from the
 * LOGIN_USER_CONFIG shared preferences.
 */
package ai.solvovex.app.britetro.account.data;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.account.data.model.LoggedInUser;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.device.api.ApiCallbacks;
import app.device.api.CachedRepository;
import app.device.listener.DeviceListenerManager;
import app.mvvm.result.SimpleResultCallback;

import app.util.ActivityStack;

import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.CodeLoginProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;

import java.util.Map;

/**
 * Class that requests authentication and user information from the data source and
 * keeps the login status in memory.
 */
public class Britetro_LoginRepository extends CachedRepository {
    /**
     * Shared by both getInstance overloads, so whichever is called first decides the data source
     * that every later caller uses.
     */
    private static volatile Britetro_LoginRepository instance;
    private Britetro_LoginDataSource dataSource;

    /**
     * Lives only in memory and starts false in each process; a stored authorization does not set
     * it, so cacheLoginAvailable is the separate check for a saved login.
     */
    private boolean loggedIn = false;

    // private constructor : singleton access
    private Britetro_LoginRepository(Britetro_LoginDataSource dataSource) {
        this.dataSource = dataSource;
    }

    // 获取自动登录用户名
    public String getAccountName(Application application) {
        // Mode 0 is Context.MODE_PRIVATE; returns an empty string when no name was stored, whereas
        // getLoggedInUserName returns null in the same case.
        SharedPreferences preferences = application.getSharedPreferences("LOGIN_USER_CONFIG", 0);
        preferences.edit().apply();
        return preferences.getString("LOGIN_USER_NAME", "");
    }

    // 获取自动登录用户的密码
    public String getLoggedInPassword() {
        return "";
    }

    /**
     * Once an instance exists, the dataSource argument is ignored, e.g. a second call with a
     * different data source still returns the first repository.
     */
    public static Britetro_LoginRepository getInstance(Britetro_LoginDataSource dataSource) {
        if (instance == null) {
            instance = new Britetro_LoginRepository(dataSource);
        }
        return instance;
    }

    /**
     * Builds a default data source only when no instance exists yet.
     */
    public static Britetro_LoginRepository getInstance() {
        if (instance != null) {
            return instance;
        }
        return getInstance(new Britetro_LoginDataSource());
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Can only switch the flag on: a null authorization, or one with an empty name or token,
     * leaves it unchanged, including true from an earlier login.
     */
    private void setLoggedInAuthorization(ArgAuthorization authorization) {
        if (authorization != null && !TextUtils.isEmpty(authorization.getUserName()) && !TextUtils.isEmpty(authorization.getAccessToken()))
            loggedIn = true;
    }

    /**
     * Counts any non-null stored authorization as available, without checking whether its token is
     * empty.
     */
    public boolean cacheLoginAvailable() {
        return dataSource.loadLoggedInAuthorization() != null;
    }

    /**
     * Delegates to the same data source save as saveLoggedInAuthorization, so the two behave
     * identically.
     */
    public void refreshLoggedInAuthorization(ArgAuthorization authorization) {
        dataSource.saveLoggedInAuthorization(authorization);
    }

    public void saveLoggedInAuthorization(ArgAuthorization authorization) {
        dataSource.saveLoggedInAuthorization(authorization);
    }

    /**
     * Reads through the application singleton rather than a passed Application; returns null when
     * nothing was stored under LOGIN_USER_NAME.
     */
    public String getLoggedInUserName() {
        SharedPreferences sharedPreferences = MainApplication.instance.getSharedPreferences("LOGIN_USER_CONFIG", 0);
        sharedPreferences.edit().apply();
        return sharedPreferences.getString("LOGIN_USER_NAME", null);
    }

    /**
     * Password login: forwards with a null verification code.
     */
    public void login(String acct, String pwd, SimpleResultCallback<LoggedInUser> listener) {

        login(acct, pwd, null, listener);
    }

    /**
     * The data source reports through a LoginListener lambda, and the result type decides the
     * branch: Success updates the flag and then forwards the LoggedInUser.
     */
    public void login(String username, String password, String code, SimpleResultCallback<LoggedInUser> listener) {
        // handle login
        dataSource.login(username, password, code, (result, authorization) -> {
            if (result instanceof Britetro_Result.Success) {
                setLoggedInAuthorization(authorization);
                // The flag is updated before this check, so a null listener still records the
                // login.
                if (listener != null)
                    listener.onSuccess(((Britetro_Result.Success<LoggedInUser>) result).getData());
            } else {
                if (listener != null) {
                    // These defaults remain when the result is not a Failure or its error is not
                    // an ArgHTTPError, e.g. a Failure wrapping another exception reaches the
                    // listener as onFailure(-1, null).
                    String strError = null;
                    int errorCode = -1;
                    if (result instanceof Britetro_Result.Failure) {
                        Object exception = ((Britetro_Result.Failure<?>) result).getError();
                        if (exception instanceof ArgHTTPError) {
                            ArgHTTPError error = (ArgHTTPError) exception;
                            strError = error.getErrorMsg();
                            errorCode = error.getErrorCode();
                        }
                    }
                    listener.onFailure(errorCode, strError);
                }
            }
        });
    }

    public void verificationCode(String strPhoneNumber, String strCode, SimpleResultCallback<Britetro_ActionResultModel> listener) {
    }

    public void fetchLoginCode(String strLoginAcct, SimpleResultCallback<Britetro_ActionResultModel> listener) {
        // Creates a new provider per call and discards the SDK payload, reporting a plain
        // successful model instead; unlike login, the listener is dereferenced without a null
        // check.
        new CodeLoginProvider().getLoginCode(strLoginAcct, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {

            @Override
            public void onSuccess(@Nullable Object data) {
                listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
            }

            @Override
            public void onFailure(int code, @Nullable String message) {
                listener.onFailure(code, message);
            }
        }));
    }

    /**
     * Same pattern as fetchLoginCode, but requests a registration code.
     */
    public void fetchRegisterCode(String strLoginAcct, SimpleResultCallback<Britetro_ActionResultModel> listener) {
        CodeLoginProvider codeLoginProvider = new CodeLoginProvider();
        codeLoginProvider.getRegisterCode(strLoginAcct, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {

            @Override
            public void onSuccess(@Nullable Object data) {
                listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
            }

            @Override
            public void onFailure(int code, @Nullable String message) {
                listener.onFailure(code, message);
            }
        }));
    }

    /**
     * Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK, and
     * CLEAR_TASK removes the existing task so the login screen becomes the only one; device
     * listeners are unregistered only after the launch.
     */
    public void gotoLoginPage() {
        @Nullable Activity topActivity = ActivityStack.getTopActivity();
        if (topActivity instanceof AppCompatActivity) {
            ((AppCompatActivity) topActivity).getSupportFragmentManager();
        }
        // 跳转需要重新登入
        Intent intent = Britetro_LoginActivity.createIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainApplication.instance.startActivity(intent);

        // 注销所有监听
        DeviceListenerManager.getInstance().unregisterDeviceListener();
    }

    /**
     * Callback shape used by the data source for login: the authorization travels alongside the
     * result so setLoggedInAuthorization can inspect it.
     */
    public interface LoginListener {
        void onLoginComplete(Britetro_Result<LoggedInUser> result, ArgAuthorization authorization);
    }

    /**
     * The flag is cleared only on Success; any other result reaches the listener as onFailure(-1,
     * null) with no detail.
     */
    public void logout(SimpleResultCallback<Britetro_ActionResultModel> listener) {
        // handle logout
        dataSource.logout(result -> {
            if(result instanceof Britetro_Result.Success) {
                loggedIn = false;
                if (listener != null)
                    listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
            } else {
                if (listener != null)
                    listener.onFailure(-1, null);
            }
        })
        ;
    }

    /**
     * Callback shape for logout; only the result type is inspected.
     */
    public interface LogoutListener {
        void onLogoutComplete(Britetro_Result<String> result);
    }

    public void setUserLanguage(SimpleResultCallback<Object> listener) {
    }


    /**
     * Rejects synchronously, before any network call, when the QR code, device ID or product key
     * is empty; the device type is not checked and may be empty or null.
     */
    public void bindPad(@NonNull String strQRCode, @NonNull String strDeviceID, @NonNull String strProductKey, String strDeviceType, SimpleResultCallback<Object> repositoryListener) {

        if ( TextUtils.isEmpty(strQRCode) || TextUtils.isEmpty(strDeviceID)  || TextUtils.isEmpty(strProductKey)) {
            if (repositoryListener != null) {
                repositoryListener.onFailure(-1, "Error: invalid parameters");
            }
            return;
        }

        dataSource.bindPad(strQRCode, strDeviceID, strProductKey, strDeviceType, new  ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {

            @Override
            public void onSuccess(@Nullable Object data) {
                if (repositoryListener != null) {
                    repositoryListener.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, @Nullable String message) {
                if (repositoryListener != null) {
                    repositoryListener.onFailure(code, message);
                }
            }
        }));

    }

    /**
     * Same synchronous empty check as bindPad, then forwards the SDK data or error code unchanged.
     */
    public void unbindPad(@NonNull String strDeviceID, SimpleResultCallback<Object> repositoryListener) {
        if ( TextUtils.isEmpty(strDeviceID) ) {
            if (repositoryListener != null) {
                repositoryListener.onFailure(-1, "Error: invalid parameters");
            }
            return;
        }

        dataSource.unbindPad(strDeviceID, new  ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {

            @Override
            public void onSuccess(@Nullable Object data) {
                if (repositoryListener != null) {
                    repositoryListener.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, @Nullable String message) {
                if (repositoryListener != null) {
                    repositoryListener.onFailure(code, message);
                }
            }
        }));
    }

    /**
     * Performs no parameter check and calls the listener without a null check, passing the
     * returned map straight through.
     */
    public void padQRCodeLogin(String strDeviceID, String strQRCode, String strExtra, String strSignMethod, String strTimeStamp, String strClientID, SimpleResultCallback<Map<String, String>> repositoryListener) {
        dataSource.padQRCodeLogin(strDeviceID, strQRCode, strExtra, strSignMethod, strTimeStamp, strClientID, new ApiCallbacks.ListenerCallback<Map<String, String>>(new SimpleResultCallback<Map<String, String>>() {

            @Override
            public void onSuccess(@Nullable Map<String, String> data) {
                repositoryListener.onSuccess(data);
            }

            @Override
            public void onFailure(int code, @Nullable String message) {
                repositoryListener.onFailure(code, message);
            }
        }));
    }

}
