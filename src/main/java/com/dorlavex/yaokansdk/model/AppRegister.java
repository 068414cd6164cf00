/*
 * Immutable host, port and user id bundle, set only through the constructor; the port is kept as a
 * string.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 局域网注册：云端地址、端口与用户 id
 */
public class AppRegister {
    private String host;
    private String port;
    private String uid;

    public AppRegister(String host, String port, String uid) {
        this.host = host;
        this.port = port;
        this.uid = uid;
    }
}
