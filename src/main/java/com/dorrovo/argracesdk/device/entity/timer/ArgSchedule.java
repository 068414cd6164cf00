/*
 * Holds one device schedule: a command map, the device id, an enabled flag kept as a string, a
 * name, a type and an ArgScheduleTimer. It has only getters and setters, with no checks or
 * defaults, so every field starts as null.
 */
package com.dorrovo.argracesdk.device.entity.timer;

import java.util.Map;

public class ArgSchedule {

    /**
     * The setter stores the given map reference and the getter returns that same map.
     */
    private Map<String, String> cmd;
    private String deviceId;
    private String enable;
    private String name;
    private ArgScheduleTimer timer;
    private String type;

    public Map<String, String> getCmd() {
        return cmd;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEnable() {
        return enable;
    }

    public String getName() {
        return name;
    }

    public ArgScheduleTimer getTimer() {
        return timer;
    }

    public String getType() {
        return type;
    }

    public void setCmd(Map<String, String> cmd) {
        this.cmd = cmd;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimer(ArgScheduleTimer timer) {
        this.timer = timer;
    }

    public void setType(String type) {
        this.type = type;
    }
}
