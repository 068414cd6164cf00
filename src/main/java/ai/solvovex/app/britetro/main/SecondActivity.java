/*
 * Opens the splash activity when a system push notice is tapped, ignoring the notice's title,
 * summary and extra fields.
 */
package ai.solvovex.app.britetro.main;

import ai.solvovex.app.britetro.MainApplication;

import android.content.Intent;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

public class SecondActivity extends AndroidPopupActivity {

  @Override
  public void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
    Intent intent =
        new Intent(MainApplication.instance, Britetro_SplashActivity.class);
    startActivity(intent);
  }
}
