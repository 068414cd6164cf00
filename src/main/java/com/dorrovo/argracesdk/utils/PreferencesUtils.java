/*
 * Static get, put and remove on one private SharedPreferences file, opened again on each call by
 * its fixed name.
 */
package com.dorrovo.argracesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的本地键值存储
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "ArgSDK";

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously and returns whether the write reached storage, so it blocks
        // the calling thread.
        return preferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // Returns null when the key has never been stored or has been removed.
        return preferences(context).getString(key, null);
    }

    public static boolean remove(Context context, String key) {
        return preferences(context).edit().remove(key).commit();
    }
}
