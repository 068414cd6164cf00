/*
 * Holds one device's OTA upgrade record as plain string fields, set and read through accessors,
 * and classifies the firmware type string as Bluetooth or Wi-Fi. No value is validated or parsed;
 * the status update time, for example, stays as whatever string was set.
 */
package com.dorrovo.argracesdk.push.entity;

import android.text.TextUtils;

public class ArgDeviceUpgradeInfo {

    private String recordId;
    private String deviceId;
    /**
     * OTA 升级步骤
     */
    private String otaStep;

    /**
     * 固件类型
     */
    private String firmwareType;

    /**
     * 升级任务状态
     */
    private String taskStatus;

    /**
     * 任务状态最后一次更新时间
     */
    private String statusUpdateTime;

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public String getOtaStep() {
        return otaStep;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStatusUpdateTime() {
        return statusUpdateTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    // 固件类型
    // "module" 和 "gwBleMesh" 为蓝牙固件
    // "gwWifi" 为wifi固件
    private static final String FIRMWARE_TYPE_BLE = "module";
    private static final String FIRMWARE_TYPE_BLE_MESH = "gwBleMesh";
    /**
     * TextUtils.equals accepts null, so a null firmwareType returns false here instead of
     * throwing; "module" or "gwBleMesh" returns true.
     */
    public boolean isBleFirmware() {
        return TextUtils.equals(FIRMWARE_TYPE_BLE, firmwareType) || TextUtils.equals(FIRMWARE_TYPE_BLE_MESH, firmwareType);
    }

    private static final String FIRMWARE_TYPE_WIFI = "gwWifi";
    /**
     * Only "gwWifi" matches. Because the three constants differ, this and isBleFirmware are never
     * both true, but both are false for null or any other string.
     */
    public boolean isWifiFirmware() {
        return TextUtils.equals(FIRMWARE_TYPE_WIFI, firmwareType);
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

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStatusUpdateTime(String statusUpdateTime) {
        this.statusUpdateTime = statusUpdateTime;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
