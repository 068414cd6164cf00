package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceSFlashWifiActivity;

import androidx.lifecycle.Observer;

import app.home.helper.WifiStateMonitor;

/**
 * Wifi state observer.
 */
public final class SflashWifiStatusObserver implements Observer {
    public final Britetro_DeviceSFlashWifiActivity activity;

    public SflashWifiStatusObserver(Britetro_DeviceSFlashWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        WifiStateMonitor.LiveWifiInfo info = (WifiStateMonitor.LiveWifiInfo) o;
        // Only hands the new ssid and the activity's current ssid to k_2.a. This observer changes
        // no state.
        com.blankj.utilcode.util.LogUtils.a(info.ssid, activity.currentSsid.get());
    }
}
