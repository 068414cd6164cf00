/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text null, so
 * Log never receives a null message.
 */
package com.dorlavex.yaokansdk.utils;

import android.util.Log;

/**
 * SDK日志，统一使用 YKK 标签
 */
public class Logger {

    public static final String TAG = "YKK";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
