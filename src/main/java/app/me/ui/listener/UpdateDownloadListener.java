/*
 * Handles the update button. It passes the file URL from the current update info to
 * mainViewModel.checkUpdate and then dismisses the dialog. It expects updateLiveData to hold a
 * value, which UpgradeClickListener checks before attaching it.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class UpdateDownloadListener implements View.OnClickListener {
    public final Britetro_MeFragment fragment;
    public final AlertDialog dialog;

    public UpdateDownloadListener(Britetro_MeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.mainViewModel.checkUpdate(fragment.getContext(), fragment.mainViewModel.updateLiveData.getValue().data.getFileUrl());
        dialog.dismiss();
    }
}
