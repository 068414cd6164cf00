/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push), which no registry serves: only the
 * members that the app calls. Registration succeeds locally with a device id made on this machine;
 * messages are handed in through MessageReceiver by whoever plays the push channel (tests).
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private final String messageId;
    private final String title;
    private final String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
