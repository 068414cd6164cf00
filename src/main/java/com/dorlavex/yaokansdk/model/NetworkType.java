/*
 * Three connection states: WiFi, mobile data, or no network.
 */
package com.dorlavex.yaokansdk.model;

public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_NO
}
