/*
 * Once the CommonDialog's view exists, sets its close and confirm texts to cancel and settings,
 * flags close to send a result, and makes the dialog non-cancelable.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class ResetDialogListener implements CommonDialog.ViewCreatedListener {
  public final CommonDialog dialog;

  public ResetDialogListener(CommonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onViewCreated() {
    dialog.setCloseText(R.string.common_action_cancel);
    dialog.setConfirmText(R.string.settings);
    dialog.sendResultOnClose = true;
    dialog.setCancelable(false);
  }
}
