/*
 * Mutable device alarm message: the house and room names, the text, the title, the type and
 * subtype, and the time.
 */
package com.dorrovo.argracesdk.device.entity;

/**
 * 设备告警消息
 */
public class ArgDeviceAlarm {
    private String houseName;
    private String roomName;
    private String alarmMsg;
    /**
     * Kept alongside type; nothing here checks how the two relate.
     */
    private String subType;
    /**
     * Held as text; no date format is parsed or enforced, so any string is accepted.
     */
    private String time;
    private String title;
    private String type;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getAlarmMsg() {
        return alarmMsg;
    }

    public void setAlarmMsg(String alarmMsg) {
        this.alarmMsg = alarmMsg;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
