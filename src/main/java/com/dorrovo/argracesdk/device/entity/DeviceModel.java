/*
 * Lists two remote-control device models. Each one's public name field holds the same text as its
 * Enum.name().
 */
package com.dorrovo.argracesdk.device.entity;

public enum DeviceModel {

    TV_REMOTE("TV_REMOTE"),
    AC_REMOTE("AC_REMOTE");

    public final String name;

    DeviceModel(String name) {
        this.name = name;
    }
}
