package com.dorrovo.argracesdk.push;

import a.b0.a.w.a_2;
import a.c0.a.d_2;
import a.c0.a.e_2;
import a.c0.a.g_2;
import a.c0.a.h_2;
import a.c0.a.j_2;
import a.c0.a.k_2;
import a.c0.a.l_2;
import a.c0.a.m_2;
import a.c0.a.o.c_2;
import a.c0.a.p.b_2;
import a.c0.a.p.f_2;

import android.app.Application;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.text.TextHelper;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.push.listener.WebSocketListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.zhangke.websocket.NetworkChangedReceiver;
import com.zhangke.websocket.dispatcher.MainThreadResponseDelivery;

import java.nio.ByteBuffer;

/**
 * Bridges the socket manager kept in h_2.c to a WebSocketListener. sharedInstance creates the
 * single instance on its first call.
 */
public class ArgWebSocketPushHandler {
    private static ArgWebSocketPushHandler argWebSocketPushHandler;
    public WebSocketListener notificationCallback;
    /**
     * Forwards every socket event to notificationCallback, so that field must be set for as long
     * as this listener is registered.
     */
    private e_2 socketListener = new d_2() {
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
        public void onSendDataError(b_2 errorResponse) {
            ArgWebSocketPushHandler.this.notificationCallback.onSendDataError(new ArgHTTPError(errorResponse.a_5, null));
            // Only the code a_5 is copied out before errorResponse is handed to f_2.a, so the
            // callback must not keep errorResponse.
            f_2.a.offer(errorResponse);
        }
    };

    public static ArgWebSocketPushHandler sharedInstance() {
        if (argWebSocketPushHandler == null) {
            argWebSocketPushHandler = new ArgWebSocketPushHandler();
        }
        return argWebSocketPushHandler;
    }

    /**
     * Does nothing when no manager exists. Otherwise it sets manager.f and posts an event with b =
     * 2, but only when wrapper.d is non-zero. If the engine has no handler, it only logs.
     */
    public void disConnect() {
        k_2 manager = h_2.c;
        if (manager != null) {
            manager.f = true;
            m_2 wrapper = manager.b;
            if (wrapper.d != 0) {
                g_2 engine = manager.g;
                if (engine.a.a != null) {
                    g_2.d_2 event = g_2.d_2.a();
                    event.b = 2;
                    event.c = wrapper;
                    engine.a.a.post(event);
                } else {
                    a_2.x("WSWebSocketEngine", "WebSocketEngine not start!");
                }
            }
        }
    }

    public void initWebSocket(Application application) {
        // Without an authorization nothing happens, because the access token is part of the socket
        // URL.
        if (ArgSessionManager.sharedInstance().getAuthorization() != null) {
            l_2 setting = new l_2();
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
            setting.a = TextHelper.concatFiveStrings(websocketServiceBaseUrl, "britetro/device/message/push/", ArgSessionManager.sharedInstance().systemSettings.pushAppKey, "/", accessToken);
            setting.e = 15000;
            setting.d = 30;
            setting.c = true;
            k_2 manager = h_2.c;
            // The first call builds the shared objects under the h_2.class lock, starts the
            // manager and registers a network receiver. Later calls reuse the manager: they clear
            // f, swap in the new setting, release the old wrapper and call c() again.
            if (manager == null) {
                if (manager == null) {
                    synchronized (h_2.class) {
                        if (h_2.a == null) {
                            h_2.a = new g_2();
                        }
                        if (h_2.b == null) {
                            h_2.b = new a.c0.a.n.d_2();
                        }
                        if (h_2.c == null) {
                            h_2.c = new k_2(setting, h_2.a, h_2.b);
                        }
                    }
                } else {
                    a_2.x("WebSocketHandler", "Default WebSocketManager exists!do not start again!");
                }
                h_2.c.c();
                // The receiver is registered only when ACCESS_NETWORK_STATE is held. A
                // registration failure is logged, not thrown.
                if (a_2.l(application, "android.permission.ACCESS_NETWORK_STATE")) {
                    try {
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        application.registerReceiver(new NetworkChangedReceiver(), intentFilter);
                    } catch (Exception e) {
                        a_2.y("WebSocketHandler", "网络监听广播注册失败：", e);
                    }
                } else {
                    a_2.x("WebSocketHandler", "未获取到网络状态权限，广播监听器无法注册");
                }
            } else {
                manager.f = false;
                manager.a_5 = setting;
                m_2 wrapper = manager.b;
                if (wrapper != null) {
                    wrapper.b();
                    manager.b = null;
                }
                manager.c();
            }
        }
    }

    public void reconnect() {
        k_2 manager = h_2.c;
        if (manager != null) {
            manager.a();
        }
    }

    /**
     * Clears the callback and removes socketListener from the delivery list while holding the
     * MainThreadResponseDelivery.a_5 lock.
     */
    public void removeListener() {
        this.notificationCallback = null;
        k_2 manager = h_2.c;
        if (manager != null) {
            e_2 socketListener = this.socketListener;
            MainThreadResponseDelivery delivery = (MainThreadResponseDelivery) manager.c;
            if (socketListener != null && !delivery.b() && delivery.c.contains(socketListener)) {
                synchronized (MainThreadResponseDelivery.a_5) {
                    delivery.c.remove(socketListener);
                }
            }
        }
    }

    /**
     * Without a manager or with an empty message, nothing is sent. The request is taken from
     * a.c0.a.o.b_2.a, or a new c_2 is made when none is available.
     */
    public void sendMsg(String message) {
        k_2 manager = h_2.c;
        if (manager != null) {
            if (!TextUtils.isEmpty(message)) {
                a.c0.a.o.a_2 request = a.c0.a.o.b_2.a.poll();
                if (request == null) {
                    request = new c_2();
                }
                request.b(message);
                g_2 engine = manager.g;
                m_2 wrapper = manager.b;
                a.c0.a.f_2 callback = manager.e;
                // With no engine handler, the request goes straight to the callback's d with 2
                // instead of being posted.
                if (engine.a.a == null) {
                    ((j_2) callback).d(request, 2, null);
                } else {
                    g_2.d_2 event = g_2.d_2.a();
                    event.b = 0;
                    event.d = request;
                    event.c = wrapper;
                    engine.a.a.post(event);
                }
            }
        }
    }

    /**
     * The contains check keeps socketListener from being added twice. Before initWebSocket creates
     * a manager, only the field is set and nothing is registered.
     */
    public void setNotificationCallback(WebSocketListener webSocketListener) {
        this.notificationCallback = webSocketListener;
        k_2 manager = h_2.c;
        if (manager != null) {
            e_2 socketListener = this.socketListener;
            MainThreadResponseDelivery delivery = (MainThreadResponseDelivery) manager.c;
            if (socketListener != null && !delivery.c.contains(socketListener)) {
                synchronized (MainThreadResponseDelivery.a_5) {
                    delivery.c.add(socketListener);
                }
            }
        }
    }
}
