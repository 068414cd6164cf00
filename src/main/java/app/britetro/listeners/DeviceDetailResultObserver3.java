/*
 * Observes Result2 values for the device detail screen and hands each one to a new
 * DeviceDetailFirmwareCallback through Result2.dispatch, which picks the branch to call.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceDetailResultObserver3 implements Observer {
   public final Britetro_DeviceDetailActivity activity;

   public DeviceDetailResultObserver3(Britetro_DeviceDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      Result2 result = (Result2) value;
      // A fresh callback is built for every emitted value; it keeps only the activity reference.
      result.dispatch(new DeviceDetailFirmwareCallback(this.activity));
   }
}
