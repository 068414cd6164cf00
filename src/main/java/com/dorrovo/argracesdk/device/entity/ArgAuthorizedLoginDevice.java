/*
 * Read-only record of a panel authorized to log in: its ids, names, type and room. Values are
 * exposed only through getters.
 */
package com.dorrovo.argracesdk.device.entity;

/**
 * 已授权登录的设备（面板）
 */
public class ArgAuthorizedLoginDevice {
    private String id;
    private String name;
    private String deviceName;
    private String deviceType;
    private String roomId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getRoomId() {
        return roomId;
    }
}
