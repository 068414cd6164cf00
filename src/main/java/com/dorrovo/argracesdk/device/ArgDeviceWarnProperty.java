/*
 * Alarm property of a device, with some fields public and others reachable only through accessors.
 */
package com.dorrovo.argracesdk.device;

/**
 * 设备告警属性
 */
public class ArgDeviceWarnProperty {
    public String deviceId;
    public String property;
    public String propertyName;
    private String function;
    public String type;
    /**
     * Public and mutable with no range check; any int is accepted.
     */
    public int enable;
    private int status;

    public String getPropertyName() {
        return propertyName;
    }

    public String getFunction() {
        return function;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is the only private field that can be changed from outside.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
