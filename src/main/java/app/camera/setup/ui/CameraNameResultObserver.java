/*
 * Receives live Wi-Fi info for the camera-name fragment and logs the current network name at debug
 * level, together with the fragment's wifiName. It changes no state or UI.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraNameFragment;

import androidx.lifecycle.Observer;

import app.home.helper.WifiStateMonitor;

public final class CameraNameResultObserver implements Observer {
    public final Britetro_CameraNameFragment fragment;

    public CameraNameResultObserver(Britetro_CameraNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The value is cast to LiveWifiInfo, so a null value would throw when wifiName is read.
        WifiStateMonitor.LiveWifiInfo info = (WifiStateMonitor.LiveWifiInfo) o;
        com.blankj.utilcode.util.LogUtils.d(info.wifiName, fragment.wifiName);
    }
}
