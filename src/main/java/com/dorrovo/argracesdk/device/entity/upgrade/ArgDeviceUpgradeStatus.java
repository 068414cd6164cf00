/*
 * Holds the upgrade task status reported for one device and classifies its firmware type string.
 * Besides plain accessors, it has two checks that compare firmwareType against fixed type strings.
 * One check accepts the module and gwBleMesh types, and the other accepts gwWifi.
 */
package com.dorrovo.argracesdk.device.entity.upgrade;

import android.text.TextUtils;

public class ArgDeviceUpgradeStatus {

    /**
     * These are private, so callers must use isBleFirmware or isWifiFirmware instead of comparing
     * the strings themselves.
     */
    private final static String FIRMWARE_TYPE_BLE = "module";
    private final static String FIRMWARE_TYPE_WIFI = "gwWifi";
    private final static String FIRMWARE_TYPE_BLE_MESH = "gwBleMesh";

    private String deviceId;
    private String taskStatus;
    private int recordId;
    private String firmwareType;
    private String otaStep;
    private String updateTime;

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public String getOtaStep() {
        return otaStep;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setOtaStep(String otaStep) {
        this.otaStep = otaStep;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 是否为蓝牙固件
     *
     * @return 是否为蓝牙固件
     */
    public boolean isBleFirmware() {
        // TextUtils.equals handles null, so a null or unknown firmwareType makes both checks false
        // rather than throwing.
        return TextUtils.equals(FIRMWARE_TYPE_BLE, firmwareType) || TextUtils.equals(FIRMWARE_TYPE_BLE_MESH, firmwareType);
    }

    /**
     * 是否为wifi固件
     *
     * @return 是否为wifi固件
     */
    public boolean isWifiFirmware() {
        // Only the exact, case-sensitive string gwWifi matches here.
        return TextUtils.equals(FIRMWARE_TYPE_WIFI, firmwareType);
    }
}
