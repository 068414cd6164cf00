/*
 * Tracks whether the active network is Wi-Fi. The state is read once at construction and then
 * either queried on demand or, after startMonitoring, kept current by a connectivity broadcast
 * receiver.
 */
package com.dorrovo.argracesdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态：当前是否连着 Wi-Fi，并可监听网络变化
 */
public class ArgNetConnectivity {
    private final Context context;
    private BroadcastReceiver receiver;
    /**
     * Cache used only while a receiver is registered.
     */
    private boolean wifiConnected;

    public ArgNetConnectivity(Context context) {
        this.context = context;
        wifiConnected = readWifiState(context);
    }

    /**
     * A null context, no active network, or an active non-Wi-Fi network all yield false.
     */
    private static boolean readWifiState(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isWifiEnabled() {
        // Without monitoring this asks the system each time; with it, it returns the value the
        // receiver last stored.
        return receiver != null ? wifiConnected : readWifiState(context);
    }

    public void startMonitoring(Context context) {
        // Repeat calls return early, so only one receiver is ever registered by this object.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Re-reads the full state instead of parsing the intent.
                wifiConnected = readWifiState(c);
            }
        };
        // Registered on the application context so it does not depend on the caller's lifecycle.
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
