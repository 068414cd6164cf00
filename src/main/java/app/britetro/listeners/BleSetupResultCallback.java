/*
 * Handles a dialog result on the device detail screen. Any result other than the string "0" calls
 * BleManagerHolder.requestEnable with the activity and the value 16.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import app.mesh.provision.BleManagerHolder;

import android.text.TextUtils;

public class BleSetupResultCallback implements CommonDialog.ResultCallback {

  public final Britetro_DeviceDetailActivity activity;

  public BleSetupResultCallback(Britetro_DeviceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Object obj) {
    String result = (String) obj;
    // TextUtils.equals treats null as different from "0", so a null result also makes the request.
    if (!TextUtils.equals(result, "0")) {
      BleManagerHolder.requestEnable(activity, 16);
    }
  }
}
