/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push), which no registry serves: only the
 * members that the app calls. Registration succeeds locally with a device id made on this machine;
 * messages are handed in through MessageReceiver by whoever plays the push channel (tests).
 */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

/** Vendor channel: nothing to register on this machine. */
public class HuaWeiRegister {
    public static boolean register(Application application) {
        return false;
    }
}
