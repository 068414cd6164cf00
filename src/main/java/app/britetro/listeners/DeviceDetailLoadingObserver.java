/*
 * Observes a Boolean LiveData value and makes the device detail activity's loading dialog match
 * it: true shows the dialog, false dismisses it.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import android.app.Dialog;

import androidx.lifecycle.Observer;

public final class DeviceDetailLoadingObserver implements Observer {
   public final Britetro_DeviceDetailActivity activity;

   public DeviceDetailLoadingObserver(Britetro_DeviceDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      // A null value would throw when unboxed in the if test, so the observed data must carry true
      // or false.
      Boolean show = (Boolean) value;
      if (show) {
         activity.showLoadingDialog(true);
      } else {
         // Hiding does nothing when there is no dialog.
         activity.dismissLoadingDialog();
      }
   }
}
