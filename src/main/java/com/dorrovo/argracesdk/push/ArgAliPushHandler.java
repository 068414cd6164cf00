/*
 * Wraps the Alibaba Cloud push service behind a lazily created shared instance.
 * registerPushService fetches the service and registers the app. On success, it also registers
 * vendor channels from the options stored by cloudPushOptions, so those options must be set before
 * registration completes. bindAccount and unbindAccount depend on the pushService field set by
 * registration, and without it they report failure with code -1. Results reach callers through
 * ArgHttpCallback, except for unbindAccount, which takes the SDK's CommonCallback directly.
 */
package com.dorrovo.argracesdk.push;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.push.entity.ArgCloudPushOption;

public class ArgAliPushHandler {
    /**
     * Created on the first sharedInstance call and reused afterwards.
     */
    private static ArgAliPushHandler argAliPushHandler;
    public ArgNotificationCallback notificationCallback;
    /**
     * Read only when registration succeeds. When it is null, no vendor channel is registered, but
     * success is still reported.
     */
    private ArgCloudPushOption pushOption;
    /**
     * Null until registerPushService runs.
     */
    public CloudPushService pushService;

    public static ArgAliPushHandler sharedInstance() {
        if (argAliPushHandler == null) {
            argAliPushHandler = new ArgAliPushHandler();
        }
        return argAliPushHandler;
    }

    /**
     * argHttpCallback must not be null, since both the missing-service path and the SDK results
     * call it.
     */
    public void bindAccount(String account, final ArgHttpCallback argHttpCallback) {
        CloudPushService cloudPushService = this.pushService;
        if (cloudPushService == null) {
            argHttpCallback.argHttpFailureCallbak(new ArgHTTPError(-1, "服务未启动"));
        } else {
            cloudPushService.bindAccount(account, new CommonCallback() {
                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    // The failure code is always -1, the SDK's errorCode string becomes the
                    // message, and errorMessage is not passed on.
                    argHttpCallback.argHttpFailureCallbak(new ArgHTTPError(-1, errorCode));
                }

                @Override
                public void onSuccess(String response) {
                    argHttpCallback.argHttpSuccessCallback(response);
                }
            });
        }
    }

    public void cloudPushOptions(ArgCloudPushOption argCloudPushOption) {
        this.pushOption = argCloudPushOption;
    }

    public void registerPushService(final Application application, final ArgHttpCallback argHttpCallback) {
        // With a null callback, nothing happens at all; the service is not even fetched.
        if (argHttpCallback != null) {
            this.pushService = PushServiceFactory.getCloudPushService();
            this.pushService.setDebug(false);
            this.pushService.register(application, new CommonCallback() {
                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    int code;
                    // A numeric errorCode such as "10" becomes code 10. Any text that cannot be
                    // parsed falls back to -1.
                    try {
                        code = Integer.valueOf(errorCode).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                        code = -1;
                    }
                    argHttpCallback.argHttpFailureCallbak(new ArgHTTPError(code, errorMessage));
                    Log.d("Init", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                }

                @Override
                public void onSuccess(String response) {
                    Log.d("Init", "init cloudchannel success");
                    // Register the vendor channels for which keys were configured.
                    if (ArgAliPushHandler.this.pushOption != null) {
                        String xiaomi_appKey = ArgAliPushHandler.this.pushOption.getXiaomi_appKey();
                        String xiaomi_appSecret = ArgAliPushHandler.this.pushOption.getXiaomi_appSecret();
                        // Xiaomi, OPPO and Meizu are registered only when both their key and
                        // secret are non-empty. Huawei and Vivo are registered with the
                        // application alone whenever options exist.
                        if (!(TextUtils.isEmpty(xiaomi_appKey) || TextUtils.isEmpty(xiaomi_appSecret))) {
                            MiPushRegister.register(application, xiaomi_appKey, xiaomi_appSecret);
                        }
                        HuaWeiRegister.register(application);
                        String oppo_appKey = ArgAliPushHandler.this.pushOption.getOppo_appKey();
                        String oppo_appSecret = ArgAliPushHandler.this.pushOption.getOppo_appSecret();
                        if (!(TextUtils.isEmpty(oppo_appKey) || TextUtils.isEmpty(oppo_appSecret))) {
                            OppoRegister.register(application, oppo_appKey, oppo_appSecret);
                        }
                        VivoRegister.register(application);
                        String meizu_appKey = ArgAliPushHandler.this.pushOption.getMeizu_appKey();
                        String meizu_appSecret = ArgAliPushHandler.this.pushOption.getMeizu_appSecret();
                        if (!(TextUtils.isEmpty(meizu_appKey) || TextUtils.isEmpty(meizu_appSecret))) {
                            MeizuRegister.register(application, meizu_appKey, meizu_appSecret);
                        }
                    }
                    // Reported after the vendor registrations have been started, whether or not
                    // any were configured.
                    argHttpCallback.argHttpSuccessCallback(response);
                }
            });
        }
    }

    public void setNotificationCallback(ArgNotificationCallback argNotificationCallback) {
        this.notificationCallback = argNotificationCallback;
    }

    /**
     * commonCallback must not be null. Without a service, it receives onFailed with the code "-1".
     */
    public void unbindAccount(CommonCallback commonCallback) {
        CloudPushService cloudPushService = this.pushService;
        if (cloudPushService == null) {
            commonCallback.onFailed("-1", "服务未启动");
        } else {
            cloudPushService.unbindAccount(commonCallback);
        }
    }
}
