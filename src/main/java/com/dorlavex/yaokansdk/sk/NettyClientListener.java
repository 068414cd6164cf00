/*
 * Two callbacks: one for connection state changes and one for received messages, each tagged with
 * a type and the peer IP.
 */
package com.dorlavex.yaokansdk.sk;

/**
 * TCP客户端状态与消息回调；statusCode 1 为已连接，0 为断开
 */
public interface NettyClientListener {

    void onClientStatusConnectChanged(int statusCode, int connectType, String ip);

    void onMessageResponseClient(Object msg, int type, String ip);
}
