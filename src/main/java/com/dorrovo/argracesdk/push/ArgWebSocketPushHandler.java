/*
 * Keeps one push WebSocket per process through WebSocketHandler's default manager. initWebSocket
 * builds the connect URL from the session's authorization and settings, then either starts that
 * manager or reconnects it. The other methods act on the manager only once it exists. To receive
 * events, call setNotificationCallback after initWebSocket has created the manager, because that
 * is the only place socketListener is added.
 */
package com.dorrovo.argracesdk.push;

import android.app.Application;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.text.TextHelper;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.push.listener.WebSocketListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.zhangke.websocket.NetworkChangedReceiver;
import com.zhangke.websocket.SimpleListener;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;
import com.zhangke.websocket.WebSocketSetting;
import com.zhangke.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;

/**
 * Bridges the default socket manager of WebSocketHandler to a WebSocketListener. sharedInstance creates the
 * single instance on its first call.
 */
public class ArgWebSocketPushHandler {
    private static ArgWebSocketPushHandler argWebSocketPushHandler;
    public WebSocketListener notificationCallback;
    /**
     * Forwards each manager event to notificationCallback unchanged, so notificationCallback must
     * be non-null while this listener is registered.
     */
    private SocketListener socketListener = new SimpleListener() {
        @Override
        public void onConnectFailed(Throwable cause) {
            ArgWebSocketPushHandler.this.notificationCallback.onConnectFailed(cause);
        }

        @Override
        public void onConnected() {
            ArgWebSocketPushHandler.this.notificationCallback.onConnected();
        }

        @Override
        public void onDisconnect() {
            ArgWebSocketPushHandler.this.notificationCallback.onDisconnect();
        }

        @Override
        public <T> void onMessage(ByteBuffer byteBuffer, T data) {
            ArgWebSocketPushHandler.this.notificationCallback.onMessage(byteBuffer, data);
        }

        @Override
        public <T> void onMessage(String message, T data) {
            ArgWebSocketPushHandler.this.notificationCallback.onMessage(message, data);
        }

        @Override
        public void onSendDataError(ErrorResponse errorResponse) {
            // Only the error code is passed on; the message is null.
            ArgWebSocketPushHandler.this.notificationCallback.onSendDataError(new ArgHTTPError(errorResponse.getErrorCode(), null));
        }
    };

    public static ArgWebSocketPushHandler sharedInstance() {
        if (argWebSocketPushHandler == null) {
            argWebSocketPushHandler = new ArgWebSocketPushHandler();
        }
        return argWebSocketPushHandler;
    }

    /**
     * Does nothing when no manager exists.
     */
    public void disConnect() {
        WebSocketManager manager = WebSocketHandler.getDefault();
        if (manager != null) {
            manager.disConnect();
        }
    }

    public void initWebSocket(Application application) {
        // Does nothing when the session has no authorization, because the access token is part of
        // the URL.
        if (ArgSessionManager.sharedInstance().getAuthorization() != null) {
            WebSocketSetting setting = new WebSocketSetting();
            String accessToken = ArgSessionManager.sharedInstance().getAuthorization().getAccessToken();
            String websocketServiceBaseUrl = ArgSystemUtils.websocketServiceBaseUrl(ArgSessionManager.sharedInstance().systemSettings);
            // Turn the HTTP base URL into the matching WebSocket scheme.
            if (!TextUtils.isEmpty(websocketServiceBaseUrl) && (websocketServiceBaseUrl.contains("http:") || websocketServiceBaseUrl.contains("https:"))) {
                if (websocketServiceBaseUrl.contains("http:")) {
                    websocketServiceBaseUrl = websocketServiceBaseUrl.replace("http:", "ws:");
                } else if (websocketServiceBaseUrl.contains("https:")) {
                    websocketServiceBaseUrl = websocketServiceBaseUrl.replace("https:", "wss:");
                }
            }
            // The URL joins the base, the push path, pushAppKey, "/" and the access token in that
            // order. No separator is added after the base.
            setting.setConnectUrl(TextHelper.concatFiveStrings(websocketServiceBaseUrl, "britetro/device/message/push/", ArgSessionManager.sharedInstance().systemSettings.pushAppKey, "/", accessToken));
            setting.setConnectTimeout(15000);
            setting.setConnectionLostTimeout(30);
            // Reconnecting on network change relies on the NetworkChangedReceiver registered
            // below.
            setting.setReconnectWithNetworkChanged(true);
            WebSocketManager manager = WebSocketHandler.getDefault();
            // The first call creates and starts the default manager and registers a network
            // receiver. Later calls reuse the manager and reconnect it with the new setting.
            if (manager == null) {
                WebSocketHandler.init(setting).start();
                // The receiver is registered only when ACCESS_NETWORK_STATE is granted. The socket
                // is started either way, and a registration error is only logged.
                if (application.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                    try {
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        application.registerReceiver(new NetworkChangedReceiver(), intentFilter);
                    } catch (Exception e) {
                        Log.e("WebSocketHandler", "网络监听广播注册失败：", e);
                    }
                } else {
                    Log.w("WebSocketHandler", "未获取到网络状态权限，广播监听器无法注册");
                }
            } else {
                // Passing the new setting applies a changed token or base URL to the existing
                // manager.
                manager.reconnect(setting);
            }
        }
    }

    /**
     * Reconnects with the manager's current setting. Without a manager, nothing happens.
     */
    public void reconnect() {
        WebSocketManager manager = WebSocketHandler.getDefault();
        if (manager != null) {
            manager.reconnect();
        }
    }

    /**
     * Clears the callback and removes socketListener from the manager.
     */
    public void removeListener() {
        // The callback is cleared before socketListener is removed from the manager.
        this.notificationCallback = null;
        WebSocketManager manager = WebSocketHandler.getDefault();
        if (manager != null) {
            manager.removeListener(socketListener);
        }
    }

    /**
     * Without a manager or with an empty message, nothing is sent.
     */
    public void sendMsg(String message) {
        WebSocketManager manager = WebSocketHandler.getDefault();
        if (manager != null && !TextUtils.isEmpty(message)) {
            manager.send(message);
        }
    }

    /**
     * Before initWebSocket creates a manager, only the field is set and nothing is registered; the
     * manager adds socketListener once.
     */
    public void setNotificationCallback(WebSocketListener webSocketListener) {
        this.notificationCallback = webSocketListener;
        WebSocketManager manager = WebSocketHandler.getDefault();
        if (manager != null) {
            manager.addListener(socketListener);
        }
    }
}
