/*
 * When tapped, asks the Wi-Fi fragment's wifiManager to publish its current Wi-Fi info again, so
 * observers of that live data receive a fresh reading.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;

import android.view.View;

public final class WifiRescanClickListener implements View.OnClickListener {
    public final Britetro_CameraWifiFragment fragment;

    public WifiRescanClickListener(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.wifiManager.publishWifiInfo();
    }
}
