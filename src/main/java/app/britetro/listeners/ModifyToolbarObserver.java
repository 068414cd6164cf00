/*
 * Enables or disables the modify screen's toolbar options to follow each Boolean emitted by the
 * observed LiveData.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyActivity;

import androidx.lifecycle.Observer;

public final class ModifyToolbarObserver implements Observer {
  public final Britetro_DeviceModifyActivity activity;

  public ModifyToolbarObserver(Britetro_DeviceModifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    Boolean enabled = (Boolean) obj;
    // Auto-unboxing means a null value throws NullPointerException here instead of disabling the
    // options.
    if (enabled) {
      activity.binding.tbToolbar.enableOptions();
    } else {
      activity.binding.tbToolbar.disableOptions();
    }
  }
}
