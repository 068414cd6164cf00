/*
 * Stand-in for the camera maker's Wi-Fi setup SDK (com.ezviz.sdk.configwifi), which no registry
 * serves: the progress steps a setup reports.
 */
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiInfoEnum {
    CONNECTED_TO_DEVICE_HOTSPOT(100, "joined the camera's hotspot"),
    CONNECTING_SENT_CONFIGURATION_TO_DEVICE(101, "sent the router's name and password to the camera");

    public final int code;
    public final String description;

    EZConfigWifiInfoEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
