/*
 * Holds one network name, readable but with no setter.
 */
package com.dorlavex.yaokansdk.model;

/**
 * WiFi状态：当前连接的网络名
 */
public class WifiBean {
    private String wifiName;

    public String getWifiName() {
        return wifiName;
    }
}
