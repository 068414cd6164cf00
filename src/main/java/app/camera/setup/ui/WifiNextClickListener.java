/*
 * On next, checks the latest live Wi-Fi info again through handleWifiInfo with true, and calls
 * connectWifi only when that check passes.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;

import android.view.View;

public final class WifiNextClickListener implements View.OnClickListener {
    public final Britetro_CameraWifiFragment fragment;

    public WifiNextClickListener(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getValue is null if no Wi-Fi info has been published yet, and that null is passed on
        // unchanged.
        if (fragment.handleWifiInfo(fragment.wifiManager.liveWifi.getValue(), true)) {
            fragment.connectWifi();
        }
    }
}
