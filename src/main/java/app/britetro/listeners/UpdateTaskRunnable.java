/*
 * When run, asks the update screen's view model to check upgrade progress for the screen's device
 * id and firmware type. It reaches the activity through the given DeviceUpgradeObserver.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateActivity;

public final class UpdateTaskRunnable implements Runnable {
  public final DeviceUpgradeObserver task;

  public UpdateTaskRunnable(DeviceUpgradeObserver task) {
    this.task = task;
  }

  @Override
  public final void run() {
    // The activity's fields are read when the task runs, not when it is created.
    Britetro_DeviceUpdateActivity activity = task.activity;
    activity.viewModel.checkUpgradeProgress(activity.deviceId, activity.firmwareType);
  }
}
