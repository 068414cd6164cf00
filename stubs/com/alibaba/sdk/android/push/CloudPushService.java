/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push), which no registry serves: only the
 * members that the app calls. Registration succeeds locally with a device id made on this machine;
 * messages are handed in through MessageReceiver by whoever plays the push channel (tests).
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public class CloudPushService {
    private String deviceId;
    private String account;
    private boolean debug;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            callback.onFailed("-1", "not registered");
            return;
        }
        this.account = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        account = null;
        callback.onSuccess("");
    }

    public String getAccount() {
        return account;
    }
}
