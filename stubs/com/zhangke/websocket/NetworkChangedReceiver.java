package com.zhangke.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the ZWebSocket client library: reconnects the default connection when the network
 * is back and the socket is down.
 */
public class NetworkChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        WebSocketManager manager = WebSocketHandler.getDefault();
        if (info != null && info.isConnected() && manager != null && !manager.isConnect()) {
            manager.reconnect();
        }
    }
}
