package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import app.mvvm.result.ResultData;

import androidx.lifecycle.Observer;

public final class DeviceDetailResultObserver implements Observer {
  public final Britetro_DeviceDetailActivity activity;

  public DeviceDetailResultObserver(Britetro_DeviceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    ResultData result = (ResultData) obj;
    // Each result goes to a new DeviceDetailResultCallback bound to the same activity.
    result.handle(new DeviceDetailResultCallback(activity));
  }
}
