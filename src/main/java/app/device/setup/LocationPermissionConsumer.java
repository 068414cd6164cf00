/*
 * Handles the location permission answer for the BLE device screen. A grant starts the view
 * model's BLE scan. A denial records location_permission_reject as true in the permission store
 * and closes the screen.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;

import app.home.helper.MmkvStore;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class LocationPermissionConsumer implements Consumer {

    public final Britetro_BleDeviceActivity activity;

    public LocationPermissionConsumer(Britetro_BleDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        Boolean granted = (Boolean) o;
        Objects.requireNonNull(activity);
        if (!granted) {
            MmkvStore.getPermissionStore().kv.putBoolean("location_permission_reject", true);
            activity.finish();
        } else {
            activity.viewModel.startBleScan();
        }
    }
}
