package com.zhangke.websocket;

/**
 * Stand-in for the ZWebSocket client library (not served by a registry): the settings of one
 * connection, with the members the app calls.
 */
public class WebSocketSetting {
    String connectUrl;
    int connectTimeout = 10000;
    int connectionLostTimeout = 60;
    boolean reconnectWithNetworkChanged;

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    /** Milliseconds. */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /** Seconds between pings that detect a lost connection. */
    public void setConnectionLostTimeout(int connectionLostTimeout) {
        this.connectionLostTimeout = connectionLostTimeout;
    }

    public void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
        this.reconnectWithNetworkChanged = reconnectWithNetworkChanged;
    }
}
