/*
 * Describes one step of a scene: which device or group it targets, the property and value to set,
 * its order number and delay, and display data such as name, image and room. Gson maps it from
 * JSON keys that mostly differ from the field names, including capitalised ones such as
 * "DeviceId", "Key", "Value" and "DeviceDelay". The only logic is a set of checks on the prefix of
 * placeHolderId, which separate device targets from group targets and plain ones from merged ones.
 */
package com.dorrovo.argracesdk.scene.entity;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.io.Serializable;

public class ArgSceneAction implements Serializable {

    @SerializedName("productKey")
    private String productKey;
    /**
     * Holds a prefixed target id: "G_" plus a group address, "MGG_" plus a group address, "MGD_"
     * plus a device id, or a bare device id; the isMatch… and is…CMD… methods below read these
     * forms.
     */
    @SerializedName("DeviceId")
    private String placeHolderId;  // 设备、群组占位ID
    @SerializedName("deviceName")
    private String deviceName; //设置场景动作中设备的名称
    @SerializedName("img")
    private String deviceImage;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("roomName")
    private String roomName;
    @SerializedName("Key")
    private String propertyName;
    @SerializedName("function")
    private String propertyNameLabel;
    @SerializedName("dataType")
    private String propertyType;
    @SerializedName("Value")
    private String propertyValue;
    @SerializedName("dataJson")
    private String propertyValues;
    @SerializedName("actionNumber")
    private int actionNumber;
    @SerializedName("DeviceDelay")
    private long deviceDelay;

    public int getActionNumber() {
        return actionNumber;
    }

    public long getDeviceDelay() {
        return deviceDelay;
    }

    public String getDeviceImage() {
        return deviceImage;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPlaceHolderId() {
        return placeHolderId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyNameLabel() {
        return propertyNameLabel;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public String getPropertyValues() {
        return propertyValues;
    }

    public String getRoomId() {
        return roomId;
    }


    public String getRoomName() {
        return roomName;
    }

    /**
     * Checks only the "G_" prefix; "MGG_" ids do not start with "G_", so merged groups return
     * false here and are caught by isMergeCMDGroup.
     */
    public boolean isCMDGroup() {
        return placeHolderId != null && placeHolderId.startsWith("G_");
    }


    /**
     * For deviceId "abc" this matches "MGD_abc" or "abc", but not "G_abc". A null deviceId is
     * compared with "MGD_null" and with null, and TextUtils.equals counts two nulls as equal, so a
     * null placeHolderId matches a null deviceId.
     */
    public boolean isMatchDeviceId(String deviceId) {
        return TextUtils.equals(placeHolderId, "MGD_" + deviceId) || TextUtils.equals(placeHolderId, deviceId);
    }

    /**
     * For address "12" this matches "MGG_12" or "G_12"; a bare "12" does not match here, since
     * isMatchDeviceId is the method that accepts bare ids.
     */
    public boolean isMatchGroupAddress(String groupAddress) {
        return TextUtils.equals(placeHolderId, "MGG_" + groupAddress) || TextUtils.equals(placeHolderId, "G_" + groupAddress);
    }

    public boolean isMergeCMDDevice() {
        return placeHolderId != null && placeHolderId.startsWith("MGD_");
    }


    public boolean isMergeCMDGroup() {
        return placeHolderId != null && placeHolderId.startsWith("MGG_");
    }

    public void setActionNumber(int actionNumber) {
        this.actionNumber = actionNumber;
    }

    public void setDeviceDelay(long deviceDelay) {
        this.deviceDelay = deviceDelay;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPlaceHolderId(String placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyNameLabel(String propertyNameLabel) {
        this.propertyNameLabel = propertyNameLabel;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public void setPropertyValues(String propertyValues) {
        this.propertyValues = propertyValues;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
