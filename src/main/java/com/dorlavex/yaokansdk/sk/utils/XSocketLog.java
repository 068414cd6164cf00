/*
 * Sends Android debug and error logs only while a static flag is on; it starts off, and
 * debug(boolean) switches it for all callers.
 */
package com.dorlavex.yaokansdk.sk.utils;

import android.util.Log;

public class XSocketLog {
    public static boolean debug = false;
    public static final String TAG = "XSocket";

    public static void debug(boolean debug) {
        XSocketLog.debug = debug;
    }

    public static void d(final String msg, Object args) {
        if (debug) {
            // Only while enabled, args must not be null, because its toString is appended to the
            // message.
            Log.d(TAG, msg + " " + args.toString());
        }
    }


    public static void e(String msg, Object args) {
        if (debug) {
            Log.e(TAG, msg + " " + args.toString());
        }
    }
}
