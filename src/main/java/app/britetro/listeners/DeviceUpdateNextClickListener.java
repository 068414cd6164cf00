/*
 * Decides where the update screen goes on click. If the view model's updateStatus is "success" and
 * the device is a notepaper device, it starts MainActivity and finishes. Otherwise it calls
 * finishWithResult.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateActivity;
import ai.solvovex.app.britetro.main.MainActivity;
import app.device.api.DeviceRepository2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

public final class DeviceUpdateNextClickListener implements View.OnClickListener {
  public final Britetro_DeviceUpdateActivity activity;

  public DeviceUpdateNextClickListener(Britetro_DeviceUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The status is checked first, so getDevice2 is only called after a "success" status, and it
    // must then return a device for deviceId.
    if (TextUtils.equals("success", activity.viewModel.updateStatus)
        && DeviceRepository2.getInstance().getDevice2(activity.deviceId).isNotepaper()) {
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
    } else {
      activity.finishWithResult();
    }
  }
}
