/*
 * Stand-in for a vendor push SDK's logger (not served by any registry): only the member the app
 * calls, writing to the Android log.
 */
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public class b_2 {
    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
