/*
 * Styles the privacy dialog's buttons once its views are created. The close button reads
 * disagree-and-exit and the confirm button reads agree. Both are set to 16sp and the same color,
 * and confirm is drawn in fake bold. Each step reaches the dialog again through its self field.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.util.TypedValue;
import android.widget.TextView;

import app.britetro.ui.dialog.BaseCommonDialog;
import app.britetro.ui.dialog.PrivacyDialog;

public final class PrivacyDialogListener implements CommonDialog.ViewCreatedListener {

  public final Britetro_LoginActivity activity;

  public PrivacyDialogListener(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onViewCreated() {
    // privacyDialog must already hold the dialog, and every self cast assumes a PrivacyDialog.
    // Anything else throws ClassCastException.
    BaseCommonDialog dialog = activity.privacyDialog;
    dialog.closeView.setText(R.string.disagree_and_exit);
    BaseCommonDialog self = (PrivacyDialog) dialog.self;
    self.confirmView.setText(R.string.agree);
    BaseCommonDialog self1 = (PrivacyDialog) self.self;
    TextView confirmTextView = self1.confirmView;
    // 16 is read as scaled pixels through COMPLEX_UNIT_SP, so both labels follow the user's
    // font-scale setting.
    float textSize = 16;
    confirmTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    self1.closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    BaseCommonDialog self2 = (PrivacyDialog) self1.self;
    // Both buttons use color_FF333333, resolved by the activity's getColorCompat into a color int.
    int closeColor = activity.getColorCompat(R.color.color_FF333333);
    self2.closeView.setTextColor(closeColor);
    BaseCommonDialog self3 = (PrivacyDialog) self2.self;
    int confirmColor = activity.getColorCompat(R.color.color_FF333333);
    self3.confirmView.setTextColor(confirmColor);
    ((PrivacyDialog) self3.self).confirmView.getPaint().setFakeBoldText(true);
  }
}
