/*
 * On each change of the observed LiveData, stops the rotation of the device list screen's popup.
 * The emitted value is ignored.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ui.popup.DeviceFoundPopup;

import androidx.lifecycle.Observer;

public final class DeviceListChangeObserver implements Observer {
  public final Britetro_DeviceListActivity activity;

  public DeviceListChangeObserver(Britetro_DeviceListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    DeviceFoundPopup popup = activity.bleDevicePopup;

    // The popup field can be null when no popup exists, and the call is skipped in that case.
    if (popup != null) {
      popup.stopRotation();
    }
  }
}
