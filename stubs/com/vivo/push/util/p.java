/*
 * Stand-in for a vendor push SDK's logger (not served by any registry): only the member the app
 * calls, writing to the Android log.
 */
package com.vivo.push.util;

import android.util.Log;

public class p {
    public static void a(String tag, String msg) {
        Log.e(tag, msg);
    }
}
