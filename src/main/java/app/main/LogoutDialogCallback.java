package app.main;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.content.Context;

import app.device.api.HouseManager;
import app.device.listener.DeviceListenerManager;

/**
 * Confirm of the "session expired" dialog: the token is already refused, so the session is
 * cleared here (device listener, HOME_CONFIG, cached families) and the login screen opens.
 */
public final class LogoutDialogCallback implements CommonDialog.ResultCallback {

  public final MainActivity activity;

  @Override
  public final void onResult(Object result) {
    DeviceListenerManager.getInstance().unregisterDeviceListener();
    activity.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE).edit().clear().commit();
    HouseManager houseManager = HouseManager.getInstance();
    if (houseManager.houses != null) {
      houseManager.houses.clear();
      houseManager.houses = null;
    }
    activity.startActivity(Britetro_LoginActivity.createIntent());
    activity.finish();
  }

  public LogoutDialogCallback(MainActivity activity) {
    this.activity = activity;
  }
}
