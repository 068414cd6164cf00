/*
 * Holds the values used to set a device alarm push: product id, property name, function, type,
 * status, week days, a start and end time and a time-setting flag. ArgDeviceAlarmPushConfigure has
 * the same nine fields, but here every field is private and status is a String instead of an int.
 * All getters and setters pass references straight through with no checks.
 */
package com.dorrovo.argracesdk.device.entity;

import java.util.Arrays;

/**
 * 设置设备告警推送
 */
public class ArgDeviceAlarmSet {
    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is text here, so moving a value over from ArgDeviceAlarmPushConfigure needs a
     * conversion such as String.valueOf on its int status.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int[] getAlarmWeek() {
        return alarmWeek;
    }

    /**
     * Stores the passed array itself, so the caller and this object share it.
     */
    public void setAlarmWeek(int[] alarmWeek) {
        this.alarmWeek = alarmWeek;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public String getIsSupportTimeSet() {
        return isSupportTimeSet;
    }

    public void setIsSupportTimeSet(String isSupportTimeSet) {
        this.isSupportTimeSet = isSupportTimeSet;
    }

    private int productId;
    private String propertyName;
    private String function;
    private String type;
    private String status;
    private int[] alarmWeek;
    private String alarmStartTime;
    private String alarmEndTime;
    private String isSupportTimeSet;

    @Override
    public String toString() {
        // alarmWeek is printed unquoted through Arrays.toString, giving [2, 4] for {2,4} and null
        // for a null array, while the string fields are wrapped in single quotes.
        return "ArgDeviceAlarmSet{" +
                "productId=" + productId +
                ", propertyName='" + propertyName + '\'' +
                ", function='" + function + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", alarmWeek=" + Arrays.toString(alarmWeek) +
                ", alarmStartTime='" + alarmStartTime + '\'' +
                ", alarmEndTime='" + alarmEndTime + '\'' +
                ", isSupportTimeSet='" + isSupportTimeSet + '\'' +
                '}';
    }
}
