/*
 * Styles the dialog held in the activity's loadingDialog field once its view is created. It sets
 * disagree-and-exit and agree button labels, a tip text size of 16, and the same dark color on
 * both buttons.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class TermsDialogListener implements CommonDialog.ViewCreatedListener {

  public final MainActivity activity;

  @Override
  public final void onViewCreated() {
    activity.loadingDialog.setCloseText(R.string.disagree_and_exit);
    activity.loadingDialog.setConfirmText(R.string.agree);
    activity.loadingDialog.setTipTextSize(16);
    activity.loadingDialog.setCloseTextColor(activity.getColorCompat(R.color.color_FF333333));
    activity.loadingDialog.setConfirmTextColor(activity.getColorCompat(R.color.color_FF333333));
    // Fake bold thickens the confirm label through its paint, without needing a bold typeface.
    activity.loadingDialog.getConfirmView().getPaint().setFakeBoldText(true);
  }

  public TermsDialogListener(MainActivity activity) {
    this.activity = activity;
  }
}
