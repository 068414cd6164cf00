/*
 * Applies each Wi-Fi info update to the Wi-Fi screen. In mesh mode, or when onWifiScanResult
 * accepts the network, it stores the BSSID and SSID bytes, closes the connection dialog and fills
 * in the name with any password saved under it, falling back to an empty string. Otherwise it
 * clears the name, password, BSSID and SSID bytes.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;

import androidx.lifecycle.Observer;

import app.home.helper.WifiStateMonitor;

public final class WifiInfoObserver implements Observer {
    public final Britetro_WifiActivity activity;

    public WifiInfoObserver(Britetro_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        WifiStateMonitor.LiveWifiInfo liveWifiInfo = (WifiStateMonitor.LiveWifiInfo) o;
        // isMeshMode is checked first, so onWifiScanResult is never called in mesh mode.
        if ((activity.isMeshMode || activity.onWifiScanResult(liveWifiInfo, false))) {
            activity.bssid = liveWifiInfo.bssid;
            activity.ssidBytes = liveWifiInfo.ssidBytes;
            activity.dismissConnectionDialog();
            activity.binding.setWifiName(liveWifiInfo.wifiName);
            activity.binding.setWifiPassword(activity.passwordStore.getStringOrDefault(liveWifiInfo.wifiName, ""));
            return;
        }
        activity.binding.setWifiName("");
        activity.binding.setWifiPassword("");
        activity.bssid = "";
        activity.ssidBytes = null;
    }
}
