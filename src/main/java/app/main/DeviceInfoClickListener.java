/*
 * On click, opens the React Native page for the bound device through the activity's manager. The
 * page is identified by the device's product key and holder ID, and false is passed as the second
 * argument.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.view.View;

public final class DeviceInfoClickListener implements View.OnClickListener {

  public final MainActivity activity;
  public final Britetro_HomeDeviceModel device;

  @Override
  public final void onClick(View v) {
    activity.reactNativeManager.open(new ReactNativeManager.PackageInfo(device.getProductKey(), device.getDeviceHolderID()),false);
  }

  public DeviceInfoClickListener(MainActivity activity, Britetro_HomeDeviceModel device) {
    this.activity = activity;
    this.device = device;
  }
}
