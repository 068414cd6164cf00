/*
 * Dismisses the batch removal popup when the bound control is clicked; nothing else happens.
 */
package app.britetro.configuration.listeners;

import android.view.View;

public final class PopupDismissClickListener implements View.OnClickListener {
   public final BatchRemovePopup dialog;

   @Override
   public final void onClick(View view2) {
      this.dialog.dismiss();
   }

   public PopupDismissClickListener(BatchRemovePopup dialog) {
      super();
      this.dialog = dialog;
   }
}
