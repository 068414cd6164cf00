/*
 * Describes one trigger condition tied to a device: which device, a when value, and which property
 * and property value the condition concerns. All four fields are plain strings with getters and
 * setters and no checks, so their format is left to the code that fills them.
 */
package com.dorrovo.argracesdk.device.entity;

/**
 * 设备条件
 */
public class ArgDeviceChange {

    public String getDeviceId() {
        return deviceId;
    }

    public String getWhen() {
        return when;
    }

    public String getChangeProperty() {
        return changeProperty;
    }

    public String getChangePropertyValue() {
        return changePropertyValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    public void setChangeProperty(String changeProperty) {
        this.changeProperty = changeProperty;
    }

    public void setChangePropertyValue(String changePropertyValue) {
        this.changePropertyValue = changePropertyValue;
    }

    private String deviceId;
    private String when;
    private String changeProperty;
    private String changePropertyValue;
}
