/*
 * Holds one device's row in a batch OTA upgrade: name, id, icon, mac, mesh address, selection
 * flag, upgrade progress and its ArgDeviceVersion. The status field starts at STATUS_WAITING (0)
 * and uses the constants 0 to 4, which stand for waiting, upgrading, paused, succeeded and failed.
 */
package com.dorrovo.argracesdk.device.entity.upgrade;

public class BatchDeviceOtaModel {


    /**
     * 等待OTA
     */
    public static final int STATUS_WAITING = 0;

    /**
     * 正在升级
     */
    public static final int STATUS_PROCESSING_OTA = 1;

    /**
     * 升级暂停
     */
    public static final int STATUS_PAUSE = 2;

    /**
     * 升级完成
     */
    public static final int STATUS_SUCCESS = 3;

    /**
     * 升级失败
     */
    public static final int STATUS_FAILED = 4;



    /**
     * 设备名
     */
    private String deviceName;

    /**
     * Unlike the other fields, this one has no description comment.
     */
    private String deviceId;

    /**
     * 设备icon
     */
    private String icon;

    /**
     * 设备mac地址
     */
    private String mac;

    /**
     * 设备mesh number
     */
    private int meshAddress;

    /**
     * OTA model status
     * 0,待升级
     * 1,正在升级
     * 2,升级暂停
     * 3,升级成功
     * 4,升级失败
     */
    private int status = STATUS_WAITING;

    /**
     * OTA upgrade progress
     */
    private int progress;

    /**
     * 是否选中
     */
    private boolean checked;


    /**
     * 当前设备版本信息
     */
    private ArgDeviceVersion deviceVersion;



    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public void setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted with no check against the STATUS_ constants, so callers must pass one of
     * values 0 to 4.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * No range is enforced, and the value defaults to 0 until it is set.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Defaults to false, so a new model starts unselected.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ArgDeviceVersion getDeviceVersion() {
        return deviceVersion;
    }

    /**
     * The stored reference is shared with the caller and is not copied.
     */
    public void setDeviceVersion(ArgDeviceVersion deviceVersion) {
        this.deviceVersion = deviceVersion;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
