/*
 * A push message: title, content, type, device id, room name, image and time, all as strings.
 */
package com.dorrovo.argracesdk.message.entity;

/**
 * 推送消息
 */
public class ArgPushMessageDetail {
    private String title;
    private String content;
    private String type;
    /**
     * Links the message to a device; it may be null for pushes not tied to one.
     */
    private String deviceId;
    private String roomName;
    private String image;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }
}
