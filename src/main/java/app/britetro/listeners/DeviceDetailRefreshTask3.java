/*
 * Asks the detail view model for related functions of the activity's current device, passing its
 * ID, its product key and the value 32. It reads activity.device when run, not when built.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

public final class DeviceDetailRefreshTask3 implements Runnable {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailRefreshTask3(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.viewModel.fetchRelatedFunction(activity.device.getDeviceId(), activity.device.getProductKey(), 32);
    }
}
