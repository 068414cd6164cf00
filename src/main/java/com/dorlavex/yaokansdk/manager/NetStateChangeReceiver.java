/*
 * Shares one receiver instance and one observer list through static methods, so registering with a
 * Context and adding observers are separate steps. On each connectivity broadcast it reads the
 * active network once and gives every observer the same outcome.
 */
package com.dorlavex.yaokansdk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorlavex.yaokansdk.callback.NetStateChangeObserver;
import com.dorlavex.yaokansdk.model.NetworkType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络状态广播：网络断开或连上时通知已注册的观察者
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * A single instance serves all calls, so unRegisterReceiver removes the same object that
     * registerReceiver added.
     */
    private static final NetStateChangeReceiver receiver = new NetStateChangeReceiver();
    private static final List<NetStateChangeObserver> observers = new CopyOnWriteArrayList<>();

    public static void registerReceiver(Context context) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterReceiver(Context context) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. It
            // is swallowed here, so a second unregister is harmless.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // Null is ignored, and so is an observer already in the list.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        for (NetStateChangeObserver observer : observers) {
            // No active network, or one not yet connected, counts as disconnected.
            if (info == null || !info.isConnected()) {
                observer.onNetDisconnected();
            } else {
                // Only TYPE_WIFI maps to Wi-Fi; any other connected type, Ethernet included, is
                // reported as mobile.
                observer.onNetConnected(info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_MOBILE);
            }
        }
    }
}
