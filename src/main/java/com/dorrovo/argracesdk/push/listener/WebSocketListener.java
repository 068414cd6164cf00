/*
 * Callbacks for a push connection: connect, failed connect, disconnect, text or binary messages
 * with typed data, and send errors.
 */
package com.dorrovo.argracesdk.push.listener;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import java.nio.ByteBuffer;

/**
 * 推送长连接的事件回调
 */
public interface WebSocketListener {
    void onConnected();

    void onConnectFailed(Throwable cause);

    void onDisconnect();

    <T> void onMessage(String message, T data);

    <T> void onMessage(ByteBuffer bytes, T data);

    void onSendDataError(ArgHTTPError error);
}
