/*
 * Click handler for the room picker's back control; it calls the activity's onBackPressed, so a
 * click acts the same as the system back action.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;

import android.view.View;

public final class SelectRoomBackClickListener implements View.OnClickListener {
   public final Britetro_SelectRoomActivity activity;

   public SelectRoomBackClickListener(Britetro_SelectRoomActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
