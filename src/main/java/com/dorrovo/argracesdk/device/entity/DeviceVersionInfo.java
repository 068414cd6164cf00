/*
 * Describes the firmware version of one device: id, device name, product key, version, type,
 * firmware type and its info text, a placeholder id, a version code and a version prefix. All
 * fields are public and also have accessors, so both ways reach the same values.
 */
package com.dorrovo.argracesdk.device.entity;

public class DeviceVersionInfo {

    public String getDeviceName() {
        return deviceName;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public String getFirmwareTypeInfo() {
        return firmwareTypeInfo;
    }

    public String getId() {
        return id;
    }

    /**
     * The accessor is named getPlaceHolderId but the field is placeholderId, so code that reads
     * fields by name sees placeholderId.
     */
    public int getPlaceHolderId() {
        return placeholderId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setFirmwareTypeInfo(String firmwareTypeInfo) {
        this.firmwareTypeInfo = firmwareTypeInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlaceHolderId(int placeHolderId) {
        this.placeholderId = placeHolderId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionPrefix() {
        return versionPrefix;
    }

    public void setVersionPrefix(String versionPrefix) {
        this.versionPrefix = versionPrefix;
    }

    public String id;
    public String deviceName;
    public String productKey;
    public String version;
    public String type;
    public String firmwareType;
    public String firmwareTypeInfo;
    public int placeholderId;
    /**
     * versionCode and versionPrefix are both strings, and nothing here combines them with version.
     */
    public String versionCode;
    public String versionPrefix;

}
