/*
 * Stand-in for the camera maker's Wi-Fi setup SDK (com.ezviz.sdk.configwifi), which no registry
 * serves: the progress and error callback of a setup.
 */
package com.ezviz.sdk.configwifi.common;

public abstract class EZConfigWifiCallback {
    public void onInfo(int code, String message) {
    }

    public void onError(int code, String description) {
    }
}
