/*
 * Describes one trigger condition on a group address. It holds the property and its value as
 * strings and the group address as an int.
 */
package com.dorrovo.argracesdk.device.entity;

/**
 * 组地址触发条件
 */
public class GroupStatusChange {

    public String getChangeProperty() {
        return changeProperty;
    }

    public String getChangePropertyValue() {
        return changePropertyValue;
    }

    public int getGroupAddress() {
        return groupAddress;
    }

    public void setChangeProperty(String changeProperty) {
        this.changeProperty = changeProperty;
    }

    public void setChangePropertyValue(String changePropertyValue) {
        this.changePropertyValue = changePropertyValue;
    }

    public void setGroupAddress(int groupAddress) {
        this.groupAddress = groupAddress;
    }

    private String changeProperty;
    private String changePropertyValue;
    /**
     * An int, so an unset address reads 0.
     */
    private int groupAddress;
}
