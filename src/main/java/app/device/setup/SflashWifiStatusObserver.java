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
        // Only logs the new ssid and whether the activity has started. This observer changes
        // no state.
        com.blankj.utilcode.util.LogUtils.a(info.wifiName, activity.started.get());
    }
}
