/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push), which no registry serves: only the
 * members that the app calls. Registration succeeds locally with a device id made on this machine;
 * messages are handed in through MessageReceiver by whoever plays the push channel (tests).
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * A push arrives as a broadcast with "type" ("message" or "notification"), "id", "title" and
 * "content"/"summary"; it is handed to the callbacks the app overrides.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        if ("notification".equals(intent.getStringExtra("type"))) {
            Map<String, String> extra = new HashMap<>();
            if (intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    extra.put(key, String.valueOf(intent.getExtras().get(key)));
                }
            }
            onNotification(context, title, intent.getStringExtra("summary"), extra);
        } else {
            onMessage(context, new CPushMessage(intent.getStringExtra("id"), title, intent.getStringExtra("content")));
        }
    }

    public void onMessage(Context context, CPushMessage cPushMessage) {
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }
}
