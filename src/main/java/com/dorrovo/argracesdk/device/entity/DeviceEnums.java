/*
 * Holds device work modes as seven int constants, numbered 0 through 6.
 */
package com.dorrovo.argracesdk.device.entity;

public class DeviceEnums {
    /**
     * Interface fields are implicitly public static final ints, so nothing restricts a mode value
     * to this set.
     */
    public interface WorkMode {
        int WHITE_LIGHT = 0;
        int COLOURFUL_LIGHT = 1;
        int LIGHT_SCENE = 2;
        int MULTI_SWITCH = 3;
        int WHITE_LIGHT_RHYTHM = 4;
        int COLOURFUL_LIGHT_RHYTHM = 5;
        int DYNAMIC_SCENE = 6;
    }
}
