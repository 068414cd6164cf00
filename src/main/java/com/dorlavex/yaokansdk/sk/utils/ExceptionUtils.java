/*
 * Throws IllegalStateException with the message prefixed by a fixed tag.
 */
package com.dorlavex.yaokansdk.sk.utils;

public class ExceptionUtils {
    private static final String TAG = "XAndroidSocket";

    public static void throwException(String str) {
        throw new IllegalStateException(TAG + " : " + str);
    }
}
