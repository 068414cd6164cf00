/*
 * Backs the login repository with five jobs: email or phone login through ArgLoginManager,
 * restoring a saved authorization, logout, and binding, unbinding or logging in pads through the
 * user service. After a successful login or cached re-authentication it calls bindAccount and
 * initWebSocketPush on MainApplication.instance. It also keeps the authorization as Gson JSON
 * under the encrypted STORAGE_LOGIN_USER entry, which logout deletes together with the
 * LOGIN_USER_CONFIG preferences. Results reach callers through ArgHttpCallback or the repository's
 * listeners. Because it reads MainApplication.instance, it is used only after the application's
 * onCreate has begun.
 */
package ai.solvovex.app.britetro.account.data;

import com.blankj.utilcode.util.SPUtils;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.account.data.model.LoggedInUser;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.mvvm.result.SimpleResultCallback;
import app.storage.prefs.PreferenceStore;
import app.device.api.ApiCallbacks;
import app.britetro.callbacks.AppUtils;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgCacheProvider;
import com.dorrovo.argracesdk.login.ArgEmailAuthProvider;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号登录、登出及 Pad 绑定的数据源
 */
public class Britetro_LoginDataSource extends ApiCallbacks {
    private static final String TAG = "Britetro_LoginDataSource";

    //读取本地用户名
    private PreferenceStore getSpUtil() {
        // Each call returns a new store over LOGIN_USER_CONFIG. Callers keep the one store they
        // got so that the edits they queue on its editor are the ones applied.
        return new PreferenceStore(MainApplication.instance, "LOGIN_USER_CONFIG");
    }

    //保存本地用户名
    private void saveLoggedInUser(LoggedInUser loggedInUser) {
        // A null user writes nothing, neither the preferences nor the last-login account.
        if (loggedInUser == null) return;
        // The map holds one entry, but the loop writes each value by its runtime type. A null user
        // name is written as a null string, and a type outside the six checked is skipped.
        Map<String, Object> userHashMap = new HashMap<>();
        userHashMap.put("LOGIN_USER_NAME", loggedInUser.getUserName());
        PreferenceStore spUtil = getSpUtil();
        for (Map.Entry<String, Object> entry : userHashMap.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                spUtil.editor.putString(entry.getKey(), null);
                continue;
            }
            if (value instanceof Integer) {
                spUtil.editor.putInt(entry.getKey(), (Integer) value);
                continue;
            }
            if (value instanceof String) {
                spUtil.editor.putString(entry.getKey(), (String) value);
                continue;
            }
            if (value instanceof Boolean) {
                spUtil.editor.putBoolean(entry.getKey(), (Boolean) value);
                continue;
            }
            if (value instanceof Long) {
                spUtil.editor.putLong(entry.getKey(), (Long) value);
                continue;
            }
            if (value instanceof Float) {
                spUtil.editor.putFloat(entry.getKey(), (Float) value);
            }
        }
        spUtil.editor.apply();
        //保存本地账号
        String value = loggedInUser.getUserName();
        // The same name is also kept in the default SPUtils file. The false argument makes SPUtils
        // apply the write instead of committing it.
        SPUtils.getInstance().put("STORAGE_KEY_LAST_LOGIN_ACCOUNT", value, false);
    }

    /**
     * A null padRoomName is sent as an empty string. argHttpCallback must not be null, because
     * both the failure and the success path call it.
     */
    public void bindPad(@NonNull String padId, @NonNull String houseId, @NonNull String roomId, String padRoomName, ArgHttpCallback<Object> argHttpCallback) {
        HashMap params = new HashMap<>();
        params.put("id", padId);
        params.put("houseId", houseId);
        params.put("roomId", roomId);
        params.put("name", null != padRoomName ? padRoomName : "");
        ArgHTTPClient.userServiceClient().sServerInstance.bindPad("/api/device/bind-pad", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError argHTTPError) {
                        argHttpCallback.argHttpFailureCallbak(argHTTPError);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }
                });
    }

    /**
     * Returns at once with the parsed copy, without waiting for the server. It returns null when
     * the decrypted JSON is empty or parses to null; otherwise it starts ArgCacheProvider
     * re-authentication in the background. A later failure opens the login page and leaves the
     * stored entry; a success replaces it. On an exception the method returns whatever was parsed
     * by then.
     */
    public ArgAuthorization loadLoggedInAuthorization() {
        ArgAuthorization savedAuthorization = null;
        try {
            ArgStorage argStorage = new ArgStorage();
            String accountLoginString = argStorage.getDecrytData("STORAGE_LOGIN_USER");
            if (TextUtils.isEmpty(accountLoginString)) {
                return null;
            }
            Gson gson = new Gson();
            savedAuthorization = gson.fromJson(accountLoginString, ArgAuthorization.class);

            if (savedAuthorization == null) {
                return null;
            }

            ArgCacheProvider argCacheProvider = new ArgCacheProvider(savedAuthorization);
            argCacheProvider.authenticate(ArgLoginManager.initialize(), new AuthProviderListener<ArgAuthorization>() {
                @Override
                public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
                    Log.d(TAG, "ArgCacheProvider authenticate failed: "
                            + (null != argHTTPError ? argHTTPError.getErrorMsg() : "unknown"));
                    Britetro_LoginRepository.getInstance().gotoLoginPage();
                }

                @Override
                public void argHttpSuccessCallback(ArgAuthorization loggedAuthorization) {
                    //拿到认证的账号
                    String userName = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
                    //绑定账号
                    MainApplication.instance.bindAccount(userName,
                            new ListenerCallback<>(new SimpleResultCallback<String>() {
                                @Override
                                public void onSuccess(String value) {
                                    Log.d("bindAccount==", " success");
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    Log.d("bindAccount==", " fail");
                                }
                            }));
                    // The outcome of bindAccount is only logged and does not hold up the WebSocket
                    // start or the save below.
                    MainApplication.instance.initWebSocketPush();
                    Gson gson = new Gson();
                    // The stored JSON is replaced by the authorization the server returned, so the
                    // next start reads the refreshed copy.
                    String savedAuthorizationString = gson.toJson(loggedAuthorization);
                    argStorage.saveEncryptData("STORAGE_LOGIN_USER", savedAuthorizationString);
                }
            });
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
        }
        return savedAuthorization;
    }

    /**
     * 登录流程
     */
    public void login(String account, String password, String countryCode, Britetro_LoginRepository.LoginListener loginListener) {
        // model starts with the typed account and password. It records the error on failure or the
        // access token on success, and it is what the listener receives.
        final LoggedInUser model = new LoggedInUser(
                account,
                password);
        try {

            ArgLoginManager userAuthentication = ArgLoginManager.initialize();
            // An account that passes isEmailFormat goes through ArgEmailAuthProvider and
            // countryCode is ignored. Any other account goes through ArgPhoneAuthProvider with the
            // country code. Both branches then run the same failure and success steps.
            boolean isEmailFmt = AppUtils.isEmailFormat(account);
            if (isEmailFmt) {
                ArgEmailAuthProvider argPhoneAuthProvider = new ArgEmailAuthProvider(account, password);
                userAuthentication.login(argPhoneAuthProvider, new AuthProviderListener<ArgAuthorization>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
                        model.setupError(argHTTPError);
                        // loginListener may be null, in which case a failure only marks the model.
                        if (null != loginListener) {
                            loginListener.onLoginComplete(new Britetro_Result.Failure<>(argHTTPError), null);
                        }
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgAuthorization loggedAuthorization) {
                        // Stamping the time before the save means the stored authorization carries
                        // this login's time in milliseconds.
                        loggedAuthorization.setLoginTime(System.currentTimeMillis());
                        //拿到认证的账号
                        String userName = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
                        //绑定账号
                        MainApplication.instance.bindAccount(userName,
                                new ListenerCallback<>(new SimpleResultCallback<String>() {
                                    @Override
                                    public void onSuccess(String value) {
                                        Log.d("bindAccount==", " success");
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        Log.d("bindAccount==", " fail");
                                    }
                                }));
                        MainApplication.instance.initWebSocketPush();
                        //保存账号
                        model.setupAccessToken(loggedAuthorization.getAccessToken());
                        // The user name and then the authorization are saved before the listener
                        // is called, so the listener sees both already stored.
                        saveLoggedInUser(model);
                        //保存登录user以及认证信息
                        saveLoggedInAuthorization(loggedAuthorization);

                        if (null != loginListener) {
                            loginListener.onLoginComplete(new Britetro_Result.Success<>(model), loggedAuthorization);
                        }
                    }
                });
            } else {
                ArgPhoneAuthProvider argPhoneAuthProvider = new ArgPhoneAuthProvider(account, password, countryCode);
                userAuthentication.login(argPhoneAuthProvider, new AuthProviderListener<ArgAuthorization>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
                        model.setupError(argHTTPError);
                        if (null != loginListener) {
                            loginListener.onLoginComplete(new Britetro_Result.Failure<>(argHTTPError), null);
                        }
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgAuthorization loggedAuthorization) {
                        loggedAuthorization.setLoginTime(System.currentTimeMillis());
                        //拿到认证的账号
                        String userName = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
                        //绑定账号
                        MainApplication.instance.bindAccount(userName,
                                new ListenerCallback<>(new SimpleResultCallback<String>() {
                                    @Override
                                    public void onSuccess(String value) {
                                        Log.d("bindAccount==", " success");
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        Log.d("bindAccount==", " fail");
                                    }
                                }));
                        MainApplication.instance.initWebSocketPush();
                        //保存账号
                        model.setupAccessToken(loggedAuthorization.getAccessToken());
                        saveLoggedInUser(model);
                        //保存登录user以及认证信息
                        saveLoggedInAuthorization(loggedAuthorization);

                        if (null != loginListener) {
                            // The listener gets the model, now holding the access token, together
                            // with the SDK authorization.
                            loginListener.onLoginComplete(new Britetro_Result.Success<>(model), loggedAuthorization);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // An exception thrown while starting the login is only logged, and the listener is not
            // called from here.
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
        }

    }

    /**
     * 注销登录
     */
    public void logout(Britetro_LoginRepository.LogoutListener logoutListener) {
        // All steps share one try block, so an exception stops the remaining ones; for example, a
        // failing unbindAccount skips clearing the preferences. The listener still receives
        // Success afterwards either way.
        try {
            MainApplication.instance.unbindAccount(null);
            MainApplication.instance.disconnectWebSocket();
            PreferenceStore spUtil = getSpUtil();
            // clear empties the whole LOGIN_USER_CONFIG store, not only the user name.
            spUtil.editor.clear();
            spUtil.editor.commit();
            ArgStorage argStorage = new ArgStorage();
            argStorage.deleteEncryptData("STORAGE_LOGIN_USER");
            // The SDK sign-out runs after the local login data has been removed.
            userLogout();
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
        }
        if (null != logoutListener)
            logoutListener.onLogoutComplete(new Britetro_Result.Success<>(""));
    }

    /**
     * Reshapes the reply: id becomes authId, houseId and roomId are copied, and a missing key
     * becomes "". A present key with a null value becomes the text "null" through String.valueOf.
     * For example, {"id":"p1","houseId":"h1"} gives authId "p1", houseId "h1" and roomId "".
     */
    public void padQRCodeLogin(String sn, String qrCode, String padKey, String houseId, String roomId,
                               String userDeviceType, ArgHttpCallback<Map<String, String>> argHttpCallback) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("sn", sn);
        hashMap.put("qrCode", qrCode);
        hashMap.put("padKey", padKey);
        hashMap.put("houseId", houseId);
        hashMap.put("roomId", roomId);
        hashMap.put("deviceType", userDeviceType);
        ArgHTTPClient.userServiceClient().sServerInstance.padQRCodeLogin("/api/user/login-by-pad", hashMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new BaseObserver<Map<String, String>>() {
                    @Override
                    public void onFailure(ArgHTTPError argHTTPError) {
                        argHttpCallback.argHttpFailureCallbak(argHTTPError);
                    }

                    @Override
                    public void onSuccess(Map<String, String> response) {
                        HashMap<String, String> linkedHashMap = new HashMap<>();
                        String deviceId = response.containsKey("id") ? String.valueOf(response.get("id")) : "";
                        String padHouseId = response.containsKey("houseId") ? String.valueOf(response.get("houseId")) : "";
                        String padRoomId = response.containsKey("roomId") ? String.valueOf(response.get("roomId")) : "";
                        linkedHashMap.put("authId", deviceId);
                        linkedHashMap.put("houseId", padHouseId);
                        linkedHashMap.put("roomId", padRoomId);
                        argHttpCallback.argHttpSuccessCallback(linkedHashMap);
                    }
                });
    }

    //保存登录user以及认证信息
    public void saveLoggedInAuthorization(ArgAuthorization loggedInAuthorization) {
        // A null authorization leaves the stored entry untouched. Otherwise the JSON overwrites
        // STORAGE_LOGIN_USER, the entry that loadLoggedInAuthorization reads and logout deletes;
        // storage errors are only logged.
        if (null == loggedInAuthorization) {
            return;
        }
        try {
            ArgStorage argStorage = new ArgStorage();
            Gson gson = new Gson();
            String loggedInAuthorizationString = gson.toJson(loggedInAuthorization);
            argStorage.saveEncryptData("STORAGE_LOGIN_USER", loggedInAuthorizationString);
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
        }
    }

    /**
     * Only the pad id is sent. As in bindPad, argHttpCallback must be non-null because both paths
     * call it.
     */
    public void unbindPad(@NonNull String padId, ArgHttpCallback<Object> argHttpCallback) {
        HashMap params = new HashMap<>();
        params.put("id", padId);

        ArgHTTPClient.userServiceClient().sServerInstance.unbindPad("/api/device/del-pad", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError argHTTPError) {
                        argHttpCallback.argHttpFailureCallbak(argHTTPError);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }
                });
    }

    /**
     * 用户登出
     */
    public void userLogout() {
        // logout calls this whichever provider the user logged in with. It uses a phone provider
        // built without credentials and passes null to signOut.
        ArgPhoneAuthProvider argPhoneAuthProvider = new ArgPhoneAuthProvider();
        argPhoneAuthProvider.signOut(null);

    }
}
