/*
 * Describes one alarm-push setting for a product property: the product id, property name,
 * function, type, a status int, the week days as an int array, a start and end time and a flag
 * string. Every field is public and also has a getter and setter, so reading or writing either way
 * has the same effect. toString prints all nine fields.
 */
package com.dorrovo.argracesdk.device.entity;

import java.util.Arrays;

public class ArgDeviceAlarmPushConfigure {

    public int[] getAlarmWeek() {
        return alarmWeek;
    }

    public void setAlarmWeek(int[] alarmWeek) {
        // Keeps the caller's array itself, not a copy, so changes made to it later show through
        // getAlarmWeek and toString.
        this.alarmWeek = alarmWeek;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    /**
     * The flag is a String rather than a boolean, so any text, including null, is accepted.
     */
    public String getIsSupportTimeSet() {
        return isSupportTimeSet;
    }

    public void setIsSupportTimeSet(String isSupportTimeSet) {
        this.isSupportTimeSet = isSupportTimeSet;
    }


    public int productId;
    public String propertyName;
    public String function;
    public String type;
    public int status;
    public int[] alarmWeek;
    public String alarmStartTime;
    public String alarmEndTime;
    public String isSupportTimeSet;

    @Override
    public String toString() {
        // Starts with a fixed label rather than the class name. alarmWeek goes through
        // Arrays.toString and is wrapped in quotes, so {1,3,5} prints as alarmWeek='[1, 3, 5]' and
        // a null array prints as alarmWeek='null'.
        return "Britetro_DeviceAlarm{" +
                "productId=" + productId +
                ", propertyName='" + propertyName + '\'' +
                ", function='" + function + '\'' +
                ", type='" + type + '\'' +
                ", status=" + status +
                ", alarmWeek='" + Arrays.toString(alarmWeek) + '\'' +
                ", alarmStartTime='" + alarmStartTime + '\'' +
                ", alarmEndTime='" + alarmEndTime + '\'' +
                ", isSupportTimeSet='" + isSupportTimeSet + '\'' +
                '}';
    }
}
