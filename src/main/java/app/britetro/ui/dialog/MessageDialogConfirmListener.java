/*
 * Confirm handler for FirmwareForceUpdateDialog that calls onUpgrade on its listener.
 */
package app.britetro.ui.dialog;

import android.view.View;

public final class MessageDialogConfirmListener implements View.OnClickListener {

    public final FirmwareForceUpdateDialog dialog;

    public MessageDialogConfirmListener(FirmwareForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the cancel handler, nothing here dismisses the dialog, so it stays open after
        // onUpgrade is called.
        FirmwareForceUpdateDialog.FirmwareUpdateListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onUpgrade();
        }
    }
}
