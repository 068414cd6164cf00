/*
 * On click, moves the Wi-Fi step on to mode selection. For a non-TCP protocol, the last scanned
 * Wi-Fi info must first pass the activity's onWifiScanResult check, and a failed check stops here;
 * TCP skips the check.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;

import android.view.View;

import app.home.helper.WifiStateMonitor;

/**
 * Wifi next click listener.
 */
public final class WifiNextClickListener implements View.OnClickListener {
    public final Britetro_WifiActivity activity;

    public WifiNextClickListener(Britetro_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WifiStateMonitor.LiveWifiInfo lastInfo = activity.wifiScanner.liveWifi.getValue();
        if (!activity.isTcpProtocol() &&
                !activity.onWifiScanResult(lastInfo, true)) {
            return;
        }
        activity.navigateToModeSelect(false);
    }
}
