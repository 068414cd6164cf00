/*
 * Click handler for the close button of the update dialog. It reaches the activity through the
 * UpdateCheckCallback it shares with the other update-dialog listeners.
 */
package app.main;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closing the optional update dialog stores SHOW_UPDATE_NOTICE = "1", so it is not offered again.
 */
public class UpdateNoticeCloseListener implements View.OnClickListener {

  public final UpdateCheckCallback callback;
  public final AlertDialog dialog;

  public UpdateNoticeCloseListener(UpdateCheckCallback callback, AlertDialog dialog) {
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // apply queues the write in the background; the dialog is dismissed right after, without
    // waiting for it.
    callback.activity.getApplicationContext()
        .getSharedPreferences("SHOW_UPDATE_NOTICE_NAME", Context.MODE_PRIVATE)
        .edit().putString("SHOW_UPDATE_NOTICE", "1").apply();
    dialog.dismiss();
  }
}
