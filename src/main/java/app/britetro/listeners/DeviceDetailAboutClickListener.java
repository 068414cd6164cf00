/*
 * Opens the device about screen through the ARouter path "/device/about" on each click, passing
 * the detail activity's deviceId as a string extra.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class DeviceDetailAboutClickListener implements View.OnClickListener {
   public final Britetro_DeviceDetailActivity activity;

   public DeviceDetailAboutClickListener(Britetro_DeviceDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // deviceId is read from the activity at click time, so a value set after this listener was
      // created is the one sent.
      ARouter.getInstance().build("/device/about").withString("deviceId", activity.deviceId).navigation();
   }
}
