/*
 * Reports whether the device has a usable active network, using the application's
 * ConnectivityManager.
 */
package com.dorrovo.argracesdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 描述: 获取网络栈信息
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn == null) {
            return false;
        }
        NetworkInfo activeInfo = conn.getActiveNetworkInfo();
        // False when there is no active network; otherwise NetworkInfo.isAvailable decides, which
        // differs from the isConnected check in ArgHTTPClient.
        boolean available = activeInfo != null && activeInfo.isAvailable();
        return available;
    }
}
