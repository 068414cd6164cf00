/*
 * Fills in the remove-device confirmation dialog when the CommonDialog reports its view is
 * created. It sets the content from a fragment string resource and the confirm label, and hides
 * the title.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;

/**
 * 设置移除设备确认弹窗的内容
 */
public class RemoveDeviceDialogListener implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final Britetro_HomeDevicesFragment fragment;

    public RemoveDeviceDialogListener(Britetro_HomeDevicesFragment fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onViewCreated() {
        // Uses the fragment's getString, so the fragment must still be attached when the dialog
        // view is created.
        dialog.setContentText(fragment.getString(R.string.confirm_remove_selected_device));
        dialog.setConfirmText(R.string.common_action_remove);
        dialog.setTitleVisibility(View.GONE);
    }
}
