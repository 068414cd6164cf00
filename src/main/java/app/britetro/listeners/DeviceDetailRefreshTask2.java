/*
 * Runnable that asks the device detail view model to fetch related functions for the activity's
 * current device, passing its deviceId, its productKey and the fixed value 16.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

public final class DeviceDetailRefreshTask2 implements Runnable {
   public final Britetro_DeviceDetailActivity activity;

   public DeviceDetailRefreshTask2(Britetro_DeviceDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // activity.device must be set before this runs, or reading its ids throws.
      activity.viewModel.fetchRelatedFunction(activity.device.getDeviceId(), activity.device.getProductKey(), 16);
   }
}
