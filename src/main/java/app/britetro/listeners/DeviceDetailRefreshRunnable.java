/*
 * When run, asks the detail screen's view model to fetch related functions for the screen's
 * current device, passing its id, its product key and the value 17.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

public final class DeviceDetailRefreshRunnable implements Runnable {
  public final Britetro_DeviceDetailActivity activity;

  public DeviceDetailRefreshRunnable(Britetro_DeviceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // activity.device is read at run time, so a delayed post uses whichever device is set at that
    // moment.
    activity.viewModel.fetchRelatedFunction(
        activity.device.getDeviceId(),
        activity.device.getProductKey(),
        17);
  }
}
