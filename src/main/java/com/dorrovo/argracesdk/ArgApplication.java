package com.dorrovo.argracesdk;

import android.app.Application;

import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;

import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.push.ArgAliPushHandler;
import com.dorrovo.argracesdk.push.ArgWebSocketPushHandler;
import com.dorrovo.argracesdk.push.entity.ArgCloudPushOption;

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
}
