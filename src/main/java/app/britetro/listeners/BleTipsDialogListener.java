/*
 * Once the CommonDialog's view exists, fills in its title, content text, close and confirm texts
 * and confirm color, using the open_ble and ble_tips_2 strings.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class BleTipsDialogListener implements CommonDialog.ViewCreatedListener {

  public final CommonDialog dialog;

  public final Britetro_DeviceDetailActivity activity;

  public BleTipsDialogListener(Britetro_DeviceDetailActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onViewCreated() {
    dialog.setTitleText(R.string.open_ble);
    // The content goes through activity.getString, whereas the other setters take resource ids
    // directly.
    dialog.setContentText(activity.getString(R.string.ble_tips_2));
    dialog.setCloseText(R.string.share_reject);
    dialog.setConfirmText(R.string.status_on);
    dialog.setConfirmTextColor(activity.getColorCompat(R.color.color_FF00B6BD));
    // Closing is flagged to send a result too, and the dialog is made non-cancelable.
    dialog.sendResultOnClose = true;
    dialog.setCancelable(false);
  }
}
