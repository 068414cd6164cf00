/*
 * Holds two strings, deviceInfo and remoteInfo, each null until set. Nothing here parses or checks
 * their content.
 */
package com.dorrovo.argracesdk.device.entity;

public class YKInfoModel {
    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getRemoteInfo() {
        return remoteInfo;
    }

    public void setRemoteInfo(String remoteInfo) {
        this.remoteInfo = remoteInfo;
    }

    private String deviceInfo;
    private String remoteInfo;


}
