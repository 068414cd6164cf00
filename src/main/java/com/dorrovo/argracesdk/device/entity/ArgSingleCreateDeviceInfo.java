/*
 * Holds the result for a single created device: its id and the secret string that goes with it.
 * Both are plain strings and are null until set.
 */
package com.dorrovo.argracesdk.device.entity;

public class ArgSingleCreateDeviceInfo {
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    private String deviceId;    //设备id
    private String deviceSecret;
}
