/*
 * Acts on the permission request result. A denial is saved in the permission store under
 * "location_permission_reject" and closes the activity. A grant starts the view model's BLE scan.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import app.home.helper.MmkvStore;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class LocationPermissionResultConsumer implements Consumer<Boolean> {
    public final Britetro_BleDeviceActivity activity;

    public LocationPermissionResultConsumer(Britetro_BleDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean granted) {
        Objects.requireNonNull(activity);
        if (!granted) {
            MmkvStore.getPermissionStore().kv.putBoolean("location_permission_reject", true);
            activity.finish();
        } else {
            // The scan starts only after permission is granted.
            activity.viewModel.startBleScan();
        }
    }
}
