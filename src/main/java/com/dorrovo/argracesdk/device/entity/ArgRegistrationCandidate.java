/*
 * Holds one device that can be registered: its id, MAC, product key and version. All four are
 * strings with getters and setters. They start as null and are stored with no check or format
 * rule, so a MAC or version is kept exactly as the text given.
 */
package com.dorrovo.argracesdk.device.entity;

public class ArgRegistrationCandidate {
    public String getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private String deviceId;    //设备id
    private String mac;
    private String productKey;      //产品key
    private String version;

}
