package com.zhangke.websocket;

/**
 * Stand-in for the ZWebSocket client library: holds the default connection.
 */
public class WebSocketHandler {
    private static WebSocketManager defaultManager;

    public static synchronized WebSocketManager init(WebSocketSetting setting) {
        if (defaultManager == null) {
            defaultManager = new WebSocketManager(setting);
        }
        return defaultManager;
    }

    public static WebSocketManager getDefault() {
        return defaultManager;
    }
}
