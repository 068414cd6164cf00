/*
 * A Runnable that asks the detail view model to reload related functions for the activity's
 * device. It passes the device id, the product key and the fixed value 33.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

public final class DeviceDetailRefreshTask implements Runnable {

    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailRefreshTask(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reads activity.device when run, not when built, so the device must be set before the
        // task executes.
        activity.viewModel.fetchRelatedFunction(activity.device.getDeviceId(), activity.device.getProductKey(), 33);
    }
}
