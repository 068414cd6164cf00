/*
 * Immutable registration payload that can be built in two forms.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 配网注册：云端地址、端口、路由器 SSID/密码、DID
 */
public class SoftApRegister {
    private String host;
    private String port;
    private String ssid;
    private String psw;
    private String did;
    private String uid;

    /**
     * Leaves ssid, psw and uid null.
     */
    public SoftApRegister(String host, String port, String did) {
        this.host = host;
        this.port = port;
        this.did = did;
    }

    /**
     * Sets all six fields, including the router credentials and user id.
     */
    public SoftApRegister(String host, String port, String ssid, String psw, String did, String uid) {
        this.host = host;
        this.port = port;
        this.ssid = ssid;
        this.psw = psw;
        this.did = did;
        this.uid = uid;
    }
}
