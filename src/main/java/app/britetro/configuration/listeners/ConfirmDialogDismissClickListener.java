/*
 * Dismisses the room-modification popup when its confirm control is clicked; dismissal is the only
 * action taken.
 */
package app.britetro.configuration.listeners;

import android.view.View;

public final class ConfirmDialogDismissClickListener implements View.OnClickListener {
   public final ModifyRoomPopup dialog;

   @Override
   public final void onClick(View view2) {
      this.dialog.dismiss();
   }

   public ConfirmDialogDismissClickListener(ModifyRoomPopup dialog) {
      super();
      this.dialog = dialog;
   }
}
