/*
 * Lists two pad sizes, each with a name string and a size code string.
 */
package com.dorrovo.argracesdk.device.entity;

public enum PadType {

    INCH4("inch_4", "1"),
    INCH8("inch_8", "0");

    /**
     * This public field differs from Enum.name(): INCH4.name is "inch_4" while INCH4.name() is
     * "INCH4".
     */
    public final String name;
    public final String sizeCode;

    PadType(String name, String sizeCode) {
        this.name = name;
        this.sizeCode = sizeCode;
    }
}
