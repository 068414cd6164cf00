/*
 * Cancel handler for FirmwareForceUpdateDialog: closes the dialog, then calls onCancel on its
 * listener if one is set.
 */
package app.britetro.ui.dialog;

import android.view.View;

public final class MessageDialogCancelListener implements View.OnClickListener {

    public final FirmwareForceUpdateDialog dialog;

    public MessageDialogCancelListener(FirmwareForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        FirmwareForceUpdateDialog.FirmwareUpdateListener listener = dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
