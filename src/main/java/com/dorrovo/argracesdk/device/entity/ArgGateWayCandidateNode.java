/*
 * Describes one node offered under a gateway, filled through Gson: picture URL, name, device id,
 * product key and an int type. picUrl and name carry no annotation, so Gson matches them by their
 * field names.
 */
package com.dorrovo.argracesdk.device.entity;

import com.google.gson.annotations.SerializedName;

public class ArgGateWayCandidateNode {

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String picUrl;
    private String name;
    /**
     * The JSON key deviceName fills deviceId, while the JSON key name fills the separate name
     * field.
     */
    @SerializedName("deviceName")
    private String deviceId;
    @SerializedName("productKey")
    private String productKey;
    @SerializedName("type")
    private int type;
}
