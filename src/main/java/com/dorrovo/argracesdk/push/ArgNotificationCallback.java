package com.dorrovo.argracesdk.push;

/**
 * 推送通知监听
 */
public interface ArgNotificationCallback {
}
