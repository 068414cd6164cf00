/*
 * Binds each ArgDevice emitted by the observed LiveData to the about screen's data binding through
 * setDetail.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceAboutActivity;

import androidx.lifecycle.Observer;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeviceAboutObserver implements Observer {
  public final Britetro_DeviceAboutActivity activity;

  public DeviceAboutObserver(Britetro_DeviceAboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    // The cast expects an ArgDevice, so any other value type throws ClassCastException.
    ArgDevice device = (ArgDevice) obj;
    activity.binding.setDetail(device);
  }
}
