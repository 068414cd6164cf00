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
      // The value must be a non-null Boolean, or unboxing throws.
      Boolean show = (Boolean) value;
      if (show) {
         activity.progressDialog.setShowing(true);
      } else {
         Dialog dialog = activity.progressDialog;
         // Hiding is skipped when there is no dialog or it is already hidden.
         if (dialog != null && dialog.isShowing()) {
            activity.progressDialog.setShowing(false);
         }
      }
   }
}
