/*
 * Static wrappers over android.util.Log that tag every line with one fixed SDK tag.
 */
package com.dorrovo.argracesdk.utils;

import android.util.Log;

/**
 * SDK 日志
 */
public class LogUtil {
    private static final String TAG = "ArgSDK";

    public static void d(String msg) {
        // String.valueOf turns a null msg into the text "null", so a null message still gives a
        // log line.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String msg, Throwable throwable) {
        Log.i(TAG, String.valueOf(msg), throwable);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Same as d: a debug line under the same tag.
     */
    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * String.format uses the default locale, and a format that does not match its arguments throws
     * before anything is logged.
     */
    public static void printf(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
