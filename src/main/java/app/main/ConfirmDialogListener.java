/*
 * Fills a common dialog once its view exists. It uses the title, message and confirm-button string
 * resources supplied at construction, a fixed reject label for the close button, and a fixed
 * confirm text color.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

public final class ConfirmDialogListener implements CommonDialog.ViewCreatedListener {

  public final MainActivity activity;
  public final CommonDialog dialog;
  public final int titleRes;
  public final int messageRes;
  public final int confirmRes;

  @Override
  public final void onViewCreated() {
    dialog.setTitleString(activity.getString(titleRes));
    dialog.setContentText(activity.getString(messageRes));
    dialog.setCloseText(R.string.share_reject);
    // The confirm text view is looked up by id and its text is set only when the view is present,
    // so a layout without it is left unchanged.
    View tvConfirm = dialog.findViewOrNull(R.id.tv_common_define);
    if (tvConfirm != null) {
      ((TextView) tvConfirm).setText(confirmRes);
    }
    dialog.setConfirmTextColor(activity.getColorCompat(R.color.color_FF00B6BD));
    dialog.sendResultOnClose = true;
    // A non-cancelable dialog is not dismissed by the back key or by touches outside it.
    dialog.setCancelable(false);
  }

  public ConfirmDialogListener(MainActivity activity, CommonDialog dialog, int titleRes, int messageRes, int confirmRes) {
    this.activity = activity;
    this.dialog = dialog;
    this.titleRes = titleRes;
    this.messageRes = messageRes;
    this.confirmRes = confirmRes;
  }
}
