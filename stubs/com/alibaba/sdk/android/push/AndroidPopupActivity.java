/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push), which no registry serves: only the
 * members that the app calls. Registration succeeds locally with a device id made on this machine;
 * messages are handed in through MessageReceiver by whoever plays the push channel (tests).
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Opened from a system notice: extras "title" and "summary", every extra passed on as a map. */
public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Map<String, String> extra = new HashMap<>();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                extra.put(key, String.valueOf(intent.getExtras().get(key)));
            }
        }
        onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"), extra);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
