/*
 * Dialog result handler that opens the system Wi-Fi settings through WifiStateMonitor when the
 * result code is "wifi_settings"; any other code does nothing.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import app.home.helper.WifiStateMonitor;

public final class WifiSettingsConfirmListener implements CommonDialog.ResultCallback {
    public final Britetro_DeviceConnectProgressActivity activity;

    public WifiSettingsConfirmListener(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        String code = (String) object;
        if (TextUtils.equals("wifi_settings", code)) {
            // A new monitor is built on the application context for each matching result and is
            // not kept afterwards.
            WifiStateMonitor monitor = new WifiStateMonitor(activity.getApplication());
            monitor.openWifiSettings();
        }
    }
}
