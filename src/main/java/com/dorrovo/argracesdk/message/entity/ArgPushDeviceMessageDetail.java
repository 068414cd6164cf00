/*
 * A device message with its content and time.
 */
package com.dorrovo.argracesdk.message.entity;

/**
 * 设备消息
 */
public class ArgPushDeviceMessageDetail {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
