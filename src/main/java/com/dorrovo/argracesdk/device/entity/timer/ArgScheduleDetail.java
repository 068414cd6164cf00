/*
 * Holds a stored device schedule with the same fields as ArgSchedule plus an id and creation and
 * modification times. It has plain getters and setters with no validation, so each object field
 * stays null until it is set.
 */
package com.dorrovo.argracesdk.device.entity.timer;

import java.util.Map;

public class ArgScheduleDetail {

    private Map<String, String> cmd;
    /**
     * The times are kept as strings and are never parsed here, so their format is whatever the
     * caller supplies.
     */
    private String createTime;
    private String deviceId;
    private String enable;
    /**
     * As an int this defaults to 0 when it is never set, so 0 cannot be told apart from a missing
     * id.
     */
    private int id;
    private String modifyTime;
    private String name;
    private ArgScheduleTimer timer;
    private String type;

    public Map<String, String> getCmd() {
        return cmd;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEnable() {
        return enable;
    }

    public int getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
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

    /**
     * The map reference is kept as is, so later changes to the caller's map show up here.
     */
    public void setCmd(Map<String, String> cmd) {
        this.cmd = cmd;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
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
