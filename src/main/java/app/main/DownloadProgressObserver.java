/*
 * Fed by a LiveData of download percentages. One ProgressDialog is created on the first
 * non-negative value and reused for later updates, so the field carries dialog state from call to
 * call.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.app.ProgressDialog;

import androidx.lifecycle.Observer;

/**
 * Shows the APK download progress (0..100) in a progress dialog; -1 means the download failed.
 */
public final class DownloadProgressObserver implements Observer<Integer> {

  public final MainActivity activity;
  public ProgressDialog dialog;

  @Override
  public final void onChanged(Integer progress) {
    if (progress == null) return;
    if (progress < 0) {
      if (dialog != null) dialog.dismiss();
      ToastUtil.showShortToast(R.string.device_upgrade_failed);
      return;
    }
    // The dialog is built once and kept after dismissal. It is not cancelable, so the user cannot
    // close it during a download.
    if (dialog == null) {
      dialog = new ProgressDialog(activity);
      dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      dialog.setMax(100);
      dialog.setCancelable(false);
    }
    dialog.setProgress(progress);
    if (progress >= 100) {
      dialog.dismiss();
    } else if (!dialog.isShowing() && !activity.isFinishing()) {
      dialog.show();
    }
  }

  public DownloadProgressObserver(MainActivity activity) {
    this.activity = activity;
  }
}
