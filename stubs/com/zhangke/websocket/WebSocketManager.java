package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;

import com.zhangke.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Stand-in for the ZWebSocket client library: one connection, opened with OkHttp's web socket,
 * whose events go to the listeners on the main thread.
 */
public class WebSocketManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private WebSocketSetting setting;
    private WebSocket socket;
    private volatile boolean connected;

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    public WebSocketManager start() {
        if (socket != null) {
            return this;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(setting.connectTimeout, TimeUnit.MILLISECONDS)
                .pingInterval(setting.connectionLostTimeout, TimeUnit.SECONDS)
                .build();
        socket = client.newWebSocket(new Request.Builder().url(setting.connectUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                deliver(SocketListener::onConnected);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                deliver(l -> l.onMessage(text, null));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                ByteBuffer buffer = bytes.asByteBuffer();
                deliver(l -> l.onMessage(buffer, null));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                boolean wasConnected = connected;
                closed(webSocket);
                if (!wasConnected) {
                    deliver(l -> l.onConnectFailed(t));
                }
            }
        });
        return this;
    }

    private synchronized void closed(WebSocket webSocket) {
        if (socket == webSocket) {
            socket = null;
            if (connected) {
                connected = false;
                deliver(SocketListener::onDisconnect);
            }
        }
    }

    private interface Event {
        void send(SocketListener listener);
    }

    private void deliver(Event event) {
        mainHandler.post(() -> {
            for (SocketListener listener : listeners) {
                event.send(listener);
            }
        });
    }

    public boolean isConnect() {
        return connected;
    }

    public void disConnect() {
        WebSocket current = socket;
        if (current != null) {
            current.close(1000, "disconnect");
            closed(current);
        }
    }

    public void reconnect() {
        disConnect();
        start();
    }

    public void reconnect(WebSocketSetting setting) {
        this.setting = setting;
        reconnect();
    }

    public void send(String text) {
        WebSocket current = socket;
        if (!connected || current == null || !current.send(text)) {
            deliver(l -> l.onSendDataError(new ErrorResponse(ErrorResponse.ERROR_NO_CONNECT)));
        }
    }

    public WebSocketManager addListener(SocketListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }
}
