package com.dorrovo.argracesdk;

import android.app.Application;

import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;

import java.nio.ByteBuffer;

import com.alibaba.sdk.android.push.CommonCallback;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.push.ArgAliPushHandler;
import com.dorrovo.argracesdk.push.ArgWebSocketPushHandler;
import com.dorrovo.argracesdk.push.entity.ArgCloudPushOption;
import com.dorrovo.argracesdk.push.listener.WebSocketListener;

/**
 * The SDK's application base: push registration through ArgAliPushHandler and the push web socket
 * through ArgWebSocketPushHandler.
 */
public class ArgApplication extends Application {

    /** Must be called before registerPushService, whose success registers the vendor channels. */
    public void cloudPushOptions(ArgCloudPushOption option) {
        ArgAliPushHandler.sharedInstance().cloudPushOptions(option);
    }

    public void registerPushService(ArgHttpCallback argHttpCallback) {
        ArgAliPushHandler.sharedInstance().registerPushService(this, argHttpCallback);
    }

    /** Connected means the default socket manager exists and is connected. */
    public boolean isWebSocketConnected() {
        WebSocketManager manager = WebSocketHandler.getDefault();
        return manager != null && manager.isConnect();
    }

    public void reconnectWebSocket() {
        ArgWebSocketPushHandler.sharedInstance().reconnect();
    }

    /** Binds the signed-in account to this device's push channel. */
    public void bindAccount(String account, ArgHttpCallback argHttpCallback) {
        ArgAliPushHandler.sharedInstance().bindAccount(account, argHttpCallback);
    }

    /** The callback may be null when the caller does not wait for the result. */
    public void unbindAccount(CommonCallback commonCallback) {
        ArgAliPushHandler.sharedInstance().unbindAccount(commonCallback != null ? commonCallback : new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Opens the push web socket for the signed-in session; each frame ({"body": push}) goes to the
     * device manager's notifyDeviceChange, which tells the listener of a new message and handles
     * the push inside.
     */
    public void initWebSocketPush() {
        ArgWebSocketPushHandler handler = ArgWebSocketPushHandler.sharedInstance();
        handler.initWebSocket(this);
        handler.setNotificationCallback(new WebSocketListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onConnectFailed(Throwable cause) {
            }

            @Override
            public void onDisconnect() {
            }

            @Override
            public <T> void onMessage(String message, T data) {
                ArgSessionManager.sharedInstance().getArgDeviceManager().notifyDeviceChange(message);
            }

            @Override
            public <T> void onMessage(ByteBuffer bytes, T data) {
            }

            @Override
            public void onSendDataError(ArgHTTPError error) {
            }
        });
    }

    public void disconnectWebSocket() {
        ArgWebSocketPushHandler.sharedInstance().disConnect();
    }
}
