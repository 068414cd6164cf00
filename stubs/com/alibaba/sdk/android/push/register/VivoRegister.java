/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push), which no registry serves: only the
 * members that the app calls. Registration succeeds locally with a device id made on this machine;
 * messages are handed in through MessageReceiver by whoever plays the push channel (tests).
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** Vendor channel: nothing to register on this machine. */
public class VivoRegister {
    public static boolean register(Context context) {
        return false;
    }
}
