package com.zhangke.websocket;

import com.zhangke.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;

/**
 * Stand-in for the ZWebSocket client library: connection events, delivered on the main thread.
 */
public interface SocketListener {
    void onConnected();

    void onConnectFailed(Throwable cause);

    void onDisconnect();

    void onSendDataError(ErrorResponse errorResponse);

    <T> void onMessage(String message, T data);

    <T> void onMessage(ByteBuffer bytes, T data);
}
