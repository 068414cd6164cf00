/*
 * Watches the Bluetooth enabled state and asks the BLE device activity to show its dialog for
 * turning Bluetooth on whenever false arrives; true does nothing.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class BleDeviceStateObserver implements Observer {

    public final Britetro_BleDeviceActivity activity;

    public BleDeviceStateObserver(Britetro_BleDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean enabled = (Boolean) o;
        Objects.requireNonNull(activity);
        // A null value throws NullPointerException here when it is unboxed.
        if (!enabled) {
            activity.showOpenBleDialog();
        }
    }
}
