/*
 * Stand-in for a vendor push SDK's logger (not served by any registry): only the member the app
 * calls, writing to the Android log.
 */
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
