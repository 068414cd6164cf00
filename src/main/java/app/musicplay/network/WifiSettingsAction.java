/*
 * Confirm action for the no-network dialog: whatever result arrives, it opens Wi-Fi settings
 * through a WifiStateMonitor built on the captured activity's Application.
 */
package app.musicplay.network;

import ai.solvovex.app.britetro.widget.CommonDialog;

import android.app.Activity;
import android.app.Application;

import app.home.helper.WifiStateMonitor;

/**
 * @Description：打开设置
 */
public final class WifiSettingsAction implements CommonDialog.ResultCallback {
    public final Activity activity;

    public WifiSettingsAction(Activity activity) {
        this.activity = activity;
    }

    @Override // ai.solvovex.app.britetro.widget.CommonDialog.ResultCallback
    public final void onResult(Object obj) {
        // The result object is ignored, and each call creates its own monitor.
        Application application = this.activity.getApplication();
        new WifiStateMonitor(application).openWifiSettings();
    }
}
