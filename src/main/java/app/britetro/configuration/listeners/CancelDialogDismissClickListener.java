/*
 * Dismisses the room-modification popup when its cancel control is clicked, without calling the
 * popup's listener.
 */
package app.britetro.configuration.listeners;

import android.view.View;

public final class CancelDialogDismissClickListener implements View.OnClickListener {
   public final ModifyRoomPopup dialog;

   @Override
   public final void onClick(View view2) {
      this.dialog.dismiss();
   }

   public CancelDialogDismissClickListener(ModifyRoomPopup dialog) {
      super();
      this.dialog = dialog;
   }
}
