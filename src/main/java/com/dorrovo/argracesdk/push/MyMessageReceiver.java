/*
 * Receives Alibaba push callbacks. onMessage logs the message id, title and content, then hands
 * the content to the session's device manager through handlePushMessage. onNotification only logs
 * the title, summary and extras. The remaining notification callbacks do nothing. All logging uses
 * error level.
 */
package com.dorrovo.argracesdk.push;

import app.text.TextHelper;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dorrovo.argracesdk.ArgSessionManager;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {
    public static final String REC_TAG = "receiver";

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        StringBuilder builder = TextHelper.newBuilderWithString("onMessage, messageId: ");
        builder.append(cPushMessage.getMessageId());
        builder.append(", title: ");
        builder.append(cPushMessage.getTitle());
        builder.append(", content:");
        builder.append(cPushMessage.getContent());
        Log.e("MyMessageReceiver", builder.toString());
        // Only the content string is passed on; the id and title are used only in the log line.
        ArgSessionManager.sharedInstance().getArgDeviceManager().handlePushMessage(cPushMessage.getContent());
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        StringBuilder builder = TextHelper.newBuilderFourStrings("Receive notification, title: ", title, ", summary: ", summary, ", extraMap: ");
        builder.append(extraMap);
        Log.e("MyMessageReceiver", builder.toString());
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
    }
}
