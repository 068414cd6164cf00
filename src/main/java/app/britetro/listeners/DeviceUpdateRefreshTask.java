/*
 * Runnable that asks the update view model for the upgrade progress of the activity's deviceId and
 * firmwareType. Both fields are read each time it runs, so values set later are used.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateActivity;

public final class DeviceUpdateRefreshTask implements Runnable {
   public final Britetro_DeviceUpdateActivity activity;

   public DeviceUpdateRefreshTask(Britetro_DeviceUpdateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      activity.viewModel.checkUpgradeProgress(activity.deviceId, activity.firmwareType);
   }
}
