/*
 * Launch screen that waits one second and then picks the next screen. onCreate lays the window out
 * edge to edge, sets AppTheme, finishes at once when it is not the task root, and otherwise posts
 * DelayedStart on a Handler; onDestroy removes that callback. DelayedStart compares the app
 * version code with the one stored in the "app_start" preferences. If they differ, it opens the
 * guide and stores the new code. Otherwise it opens MainActivity when the user is logged in or a
 * cached login is available, and the login screen if not.
 */
package ai.solvovex.app.britetro.main;

import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.akeetabone.base.BoneActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import app.storage.prefs.PreferenceStore;

import app.util.ActivityStack;

import java.lang.ref.WeakReference;

public class Britetro_SplashActivity extends BoneActivity {

    private Handler mHandler;
    private DelayedStart mDelayedStart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The theme is set before super.onCreate so that views created there use it.
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        // A splash started on top of an existing task finishes without routing and leaves that
        // task as it was.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        mHandler = new Handler();
        mDelayedStart = new DelayedStart(this);
        // The 1000 ms delay is how long the splash stays on screen before routing.
        mHandler.postDelayed(
                mDelayedStart,
                1000L);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Removing the pending callback stops routing from running after the splash is gone,
            // for example when the user backs out within the first second.
            mHandler.removeCallbacks(mDelayedStart);
        }
        super.onDestroy();
    }

    public class DelayedStart implements Runnable {

        public WeakReference<Activity> activityRef;
        public PreferenceStore prefs;

        public DelayedStart(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (activityRef.get() != null) {
                Activity activity = activityRef.get();
                int versionCode = ActivityStack.getAppVersionCode();
                if (null == prefs) {
                    prefs = new PreferenceStore(activity, "app_start");
                }
                // A missing key reads as 0, so a first install differs from the current version
                // code (unless that is 0) and shows the guide.
                int pvc = prefs.preferences.getInt("version_code", 0);
                // A new version shows the guide first
                if (versionCode != pvc) {
                    startActivity(new Intent(Britetro_SplashActivity.this, Britetro_GuideActivity.class));
                    if (null == prefs) {
                        prefs = new PreferenceStore(activity, "app_start");
                    }
                    // commit writes the value synchronously before finish, so the guide appears
                    // once per version code.
                    prefs.editor.putInt("version_code", versionCode);
                    prefs.editor.commit();
                    activity.finish();
                    return;
                }

                Intent intent;
                // A live session or a cached login each count as enough to skip the login screen.
                if (Britetro_LoginRepository.getInstance().isLoggedIn() || Britetro_LoginRepository.getInstance().cacheLoginAvailable()) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = Britetro_LoginActivity.createIntent();
                }
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
