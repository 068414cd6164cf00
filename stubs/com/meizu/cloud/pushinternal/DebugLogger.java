/*
 * Stand-in for a vendor push SDK's logger (not served by any registry): only the member the app
 * calls, writing to the Android log.
 */
package com.meizu.cloud.pushinternal;

import android.util.Log;

public class DebugLogger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
