/*
 * Holds a device's current and newest firmware versions together with package details, and decides
 * whether an update is needed. checkVersionNeedUpdate first rebuilds the full current version with
 * getCurrFullVersion. It then compares only the numeric text after the last dot of each version,
 * cut to its final four characters. The firmware type checks work the same way as in
 * ArgDeviceUpgradeStatus.
 */
package com.dorrovo.argracesdk.device.entity.upgrade;

import app.text.TextHelper;

import android.text.TextUtils;

public class ArgDeviceVersion {

    /**
     * These are the same strings as in ArgDeviceUpgradeStatus but public here, so both classes
     * must change together.
     */
    public final static String FIRMWARE_TYPE_BLE = "module";
    public final static String FIRMWARE_TYPE_WIFI = "gwWifi";
    public final static String FIRMWARE_TYPE_BLE_MESH = "gwBleMesh";

    private String firmwareType;
    private String deviceId;
    private String currentFirmwareVersion; // 当前固件版本
    private String newFirmwareVersion; // 最新固件版本
    private int size; // 升级包大小
    private String url;
    private int level;

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCurrentFirmwareVersion(String currentFirmwareVersion) {
        this.currentFirmwareVersion = currentFirmwareVersion;
    }

    public String getCurrentFirmwareVersion() {
        return currentFirmwareVersion;
    }

    public void setNewFirmwareVersion(String newFirmwareVersion) {
        this.newFirmwareVersion = newFirmwareVersion;
    }

    public String getNewFirmwareVersion() {
        return newFirmwareVersion;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * For example, current "1.0.0123" and new "1.0.0125" become "0123" and "0125", then 123 and
     * 125, so the result is true. Both versions must be non-null before the toLowerCase calls run.
     */
    public boolean checkVersionNeedUpdate() {
        String curDeviceVersion = getCurrFullVersion();
        String serverVersion = getNewFirmwareVersion();

        String curDeviceVersionSub = curDeviceVersion.toLowerCase();
        String serverVersionSub = serverVersion.toLowerCase();

        // lastIndexOf gives -1 when there is no dot, so the substring then starts at 0 and keeps
        // the whole string.
        int lastIndexOf = curDeviceVersionSub.lastIndexOf(".");
        int lastIndexOf2 = serverVersionSub.lastIndexOf(".");

        try {
            curDeviceVersionSub = curDeviceVersionSub.substring(lastIndexOf + 1);
            serverVersionSub = serverVersionSub.substring(lastIndexOf2 + 1);
            // only the last four digits of the build part are compared
            if (curDeviceVersionSub.length() > 4) {
                // For "1.2.10005", the text "10005" is cut to "0005", which parses as 5.
                curDeviceVersionSub = curDeviceVersionSub.substring(curDeviceVersionSub.length() - 4);
            }
            if (serverVersionSub.length() > 4) {
                serverVersionSub = serverVersionSub.substring(serverVersionSub.length() - 4);
            }
        } catch (Exception e) {

        }
        int lastUpdateRound = 0;
        int serverUpdateRound = 0;
        // If the current part fails to parse, the server part is never parsed, so both stay 0 and
        // the result is false. If only the server part fails, it stays 0, which is below any
        // parsed current value.
        try {
            lastUpdateRound = Integer.parseInt(curDeviceVersionSub);
            serverUpdateRound = Integer.parseInt(serverVersionSub);
        } catch (Exception e) {

        }
        boolean updateVersion = serverUpdateRound > lastUpdateRound;
        return updateVersion;
    }

    /**
     * When the current version has no dot, it passes the new version's prefix through its last
     * dot, such as "1.0." taken from "1.0.0125", together with "0123" to
     * TextHelper.concatTwoStrings. A current version that is empty or already contains a dot is
     * returned unchanged.
     */
    public String getCurrFullVersion() {
        String str = currentFirmwareVersion;
        if (!TextUtils.isEmpty(str) && str.lastIndexOf(".") < 0) {
            String str2 = newFirmwareVersion;
            if (!TextUtils.isEmpty(str2)) {
                int lastIndexOf = str2.lastIndexOf(".");
                if (lastIndexOf >= 0 && lastIndexOf < str2.length()) {
                    return TextHelper.concatTwoStrings(str2.substring(0, lastIndexOf + 1), str);
                }
            }
        }
        return str;
    }


    /**
     * 是否为蓝牙固件
     *
     * @return 是否为蓝牙固件
     */
    public boolean isBleFirmware() {
        return TextUtils.equals(FIRMWARE_TYPE_BLE, firmwareType) || TextUtils.equals(FIRMWARE_TYPE_BLE_MESH, firmwareType);
    }

    /**
     * 是否为wifi固件
     *
     * @return 是否为wifi固件
     */
    public boolean isWifiFirmware() {
        return TextUtils.equals(FIRMWARE_TYPE_WIFI, firmwareType);
    }
}
