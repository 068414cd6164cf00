/*
 * Immutable four-string device summary (did, mac, name, rf), set once in the constructor; no
 * getters are declared.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 导出用的设备简化数据
 */
public class JsonDevice {
    private String did;
    private String mac;
    private String name;
    private String rf;

    public JsonDevice(String did, String mac, String name, String rf) {
        this.did = did;
        this.mac = mac;
        this.name = name;
        this.rf = rf;
    }
}
