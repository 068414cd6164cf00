package app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

/**
 * "Update" in the update dialog: downloads the published APK (MainViewModal.checkUpdate) and
 * closes the dialog; progress arrives through progressLiveData.
 */
public class UpdateDownloadClickListener implements View.OnClickListener {

  public final UpdateCheckCallback callback;
  public final ArgUpdateModel model;
  public final AlertDialog dialog;

  public UpdateDownloadClickListener(UpdateCheckCallback callback, ArgUpdateModel model, AlertDialog dialog) {
    this.callback = callback;
    this.model = model;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    callback.activity.viewModel.checkUpdate(callback.activity, model.getFileUrl());
    dialog.dismiss();
  }
}
