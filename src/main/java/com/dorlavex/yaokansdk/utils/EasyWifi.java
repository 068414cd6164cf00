/*
 * Requests a specific WiFi network on Android 10 and later and reports the outcome to the Yaokan
 * singleton. connectWifi2 first drops any earlier request. It then builds a WifiNetworkSpecifier
 * from the configuration's SSID and optional WPA2 password and registers one NetworkCallback. On
 * success the whole process is bound to that network, so ordinary sockets use it.
 * unregisterNetworkCallback releases the request and removes that binding, and it also runs at the
 * start of each new request.
 */
package com.dorlavex.yaokansdk.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;

import com.dorlavex.yaokansdk.manager.Yaokan;

/**
 * API 29 及以上的WiFi连接：以 WifiNetworkSpecifier 请求网络，结果回调给 SDK (Yaokan)
 */
public class EasyWifi {

    public interface WifiConnectCallback {
        void onSuccess(Network network);

        void onFailure();
    }

    private final ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    private EasyWifi(Application application) {
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Each call builds a new instance, so callback state is not shared between instances.
     */
    public static EasyWifi initialize(Application application) {
        return new EasyWifi(application);
    }

    public void connectWifi2(WifiConfiguration config, String password) {
        // Below API 29 the call returns without any callback, so the caller hears neither success
        // nor failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        unregisterNetworkCallback();
        // A WifiConfiguration SSID is often wrapped in double quotes, so every quote character is
        // removed; a null SSID becomes an empty string.
        String ssid = config.SSID == null ? "" : config.SSID.replace("\"", "");
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        // Without a password, the specifier describes an open network.
        if (!TextUtils.isEmpty(password)) {
            specifier.setWpa2Passphrase(password);
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier.build())
                .build();
        // The Yaokan instance must be a WifiConnectCallback for this assignment to compile.
        final WifiConnectCallback callback = Yaokan.instance();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                connectivityManager.bindProcessToNetwork(network);
                callback.onSuccess(network);
            }

            @Override
            public void onUnavailable() {
                callback.onFailure();
            }
        };
        connectivityManager.requestNetwork(request, networkCallback);
    }

    public void unregisterNetworkCallback() {
        if (networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException ignored) {
                // already released
            }
            // Clearing the process binding returns traffic to the default network.
            connectivityManager.bindProcessToNetwork(null);
            networkCallback = null;
        }
    }
}
