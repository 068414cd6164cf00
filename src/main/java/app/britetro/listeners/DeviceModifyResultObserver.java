/*
 * Observes Result2 values on the device modify screen and passes each one through dispatch to a
 * new ModifyDeviceCallback bound to the activity.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceModifyResultObserver implements Observer {
   public final Britetro_DeviceModifyActivity activity;

   public DeviceModifyResultObserver(Britetro_DeviceModifyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      Result2 result = (Result2) value;
      result.dispatch(new ModifyDeviceCallback(this.activity));
   }
}
