/*
 * Stand-in for the camera maker's Wi-Fi setup SDK (com.ezviz.sdk.configwifi), which no registry
 * serves: the errors a setup reports.
 */
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiErrorEnum {
    CONFIG_TIMEOUT(1, "the camera's hotspot was not found"),
    MAY_LACK_LOCATION_PERMISSION(2, "no Wi-Fi name without the location permission"),
    WRONG_DEVICE_VERIFY_CODE(3, "the camera refused the verify code");

    public final int code;
    public final String description;

    EZConfigWifiErrorEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
