/*
 * Passes each Result2 emitted to the update screen to Result2.dispatch, with a new
 * DeviceUpgradeObserver bound to the same activity as the receiver.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

public final class DeviceUpdateResultObserver implements Observer {
  public final Britetro_DeviceUpdateActivity activity;

  public DeviceUpdateResultObserver(Britetro_DeviceUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    Result2 result = (Result2) obj;
    // A fresh receiver is created for each emission, so nothing held by that object carries over
    // between results.
    result.dispatch(new DeviceUpgradeObserver(activity));
  }
}
