package app.britetro.listeners;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class ResetDialogListener implements CommonDialog.ViewCreatedListener {
  public final CommonDialog dialog;

  public ResetDialogListener(CommonDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Sets the cancel and settings button texts; the dialog can't be cancelled, so a button must be
   * chosen.
   */
  @Override
  public final void onViewCreated() {
    dialog.setNegativeText(R.string.common_action_cancel);
    dialog.setPositiveText(R.string.settings);
    dialog.autoDismiss = true;
    dialog.setCancelable(false);
  }
}
