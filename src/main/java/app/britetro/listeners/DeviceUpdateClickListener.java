/*
 * Click handler for the device update screen; each click calls the activity's finishWithResult, so
 * whatever result that method sets is what the caller receives.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateActivity;

import android.view.View;

public final class DeviceUpdateClickListener implements View.OnClickListener {
   public final Britetro_DeviceUpdateActivity activity;

   public DeviceUpdateClickListener(Britetro_DeviceUpdateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finishWithResult();
   }
}
