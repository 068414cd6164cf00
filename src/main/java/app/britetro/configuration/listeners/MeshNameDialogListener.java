/*
 * Sets up the name input of a common dialog once its view is created: it applies the name hint and
 * caps input at 20 characters.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class MeshNameDialogListener implements CommonDialog.ViewCreatedListener {
   public final CommonDialog dialog;

   @Override
   public final void onViewCreated() {
      dialog.setInputHint(R.string.hint_name);
      dialog.setInputMaxLength(20);
   }

   public MeshNameDialogListener(CommonDialog dialog) {
      super();
      this.dialog = dialog;
   }
}
