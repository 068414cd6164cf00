/*
 * Logs at info level; a null message is logged as the text null.
 */
package com.dorlavex.yaokansdk.manager;

import android.util.Log;

/**
 * 配网过程日志，以消息类型名为标签
 */
public class LogU {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
