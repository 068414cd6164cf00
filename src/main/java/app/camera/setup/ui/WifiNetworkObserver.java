/*
 * Updates the Wi-Fi fragment's form from live Wi-Fi info. handleWifiInfo decides whether the
 * network is accepted. The binding then gets either empty fields or the network name plus the
 * password saved for it.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;

import androidx.lifecycle.Observer;

import app.home.helper.WifiStateMonitor;

public final class WifiNetworkObserver implements Observer {
    public final Britetro_CameraWifiFragment fragment;

    public WifiNetworkObserver(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        WifiStateMonitor.LiveWifiInfo info = (WifiStateMonitor.LiveWifiInfo) o;
        // false is passed here, while WifiNextClickListener passes true for the same check.
        if (!fragment.handleWifiInfo(info, false)) {
            fragment.binding.setWifiName("");
            fragment.binding.setWifiPassword("");
        } else {
            fragment.dismissConnectionDialog();
            fragment.binding.setWifiName(info.wifiName);
            // Passwords are looked up by network name, so two networks with the same name share
            // one saved password.
            String password = fragment.wifiPasswordStore.getString(info.wifiName);
            fragment.binding.setWifiPassword(password);
        }
    }
}
