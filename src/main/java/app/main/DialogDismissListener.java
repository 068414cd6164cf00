package app.main;

import android.content.DialogInterface;

/**
 * When the update dialog closes, the main screen moves on to its next start-up prompt.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {

  public final UpdateCheckCallback callback;

  public DialogDismissListener(UpdateCheckCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    callback.activity.tabIndex++;
  }
}
