/*
 * Click handler that posts a random integer to the modify view model's errorCodeLiveData.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyActivity;

import android.view.View;

import java.util.Random;

public final class DeviceModifyRandomClickListener implements View.OnClickListener {
   public final Britetro_DeviceModifyActivity activity;

   public DeviceModifyRandomClickListener(Britetro_DeviceModifyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // nextInt(10) gives a value from 0 to 9 inclusive, and a new Random is created on every
      // click.
      this.activity.viewModel.errorCodeLiveData.postValue(new Random().nextInt(10));
   }
}
