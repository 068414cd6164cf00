/*
 * On the camera-name next button, opens location settings when location is off. Otherwise it
 * watches the fragment's live Wi-Fi data, asks for a fresh Wi-Fi reading and queues message 0 on
 * the fragment's handler after two seconds.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraNameFragment;

import android.view.View;

import app.home.helper.NetworkUtils2;

public final class CameraNameNextClickListener implements View.OnClickListener {
    public final Britetro_CameraNameFragment fragment;

    public CameraNameNextClickListener(Britetro_CameraNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (!NetworkUtils2.isLocationEnabled(fragment.getContext())) {
            NetworkUtils2.openLocationSettings(fragment.getContext());
        } else {
            // The observer is tied to the fragment's lifecycle and is registered before
            // publishWifiInfo, so the reading that call triggers reaches it.
            fragment.wifiStateMonitor.liveWifi.observe(fragment, new CameraNameResultObserver(fragment));
            fragment.wifiStateMonitor.publishWifiInfo();
            fragment.handler.sendEmptyMessageDelayed(0, 2000L);
        }
    }
}
