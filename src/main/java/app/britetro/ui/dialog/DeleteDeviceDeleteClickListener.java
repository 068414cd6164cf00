/*
 * Delete-button handler for DeleteDeviceDialog: closes the dialog first, then calls onDelete on
 * its callback; with a null callback the click only closes it.
 */
package app.britetro.ui.dialog;

import android.view.View;

public final class DeleteDeviceDeleteClickListener implements View.OnClickListener {

    public final DeleteDeviceDialog dialog;

    public DeleteDeviceDeleteClickListener(DeleteDeviceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        DeleteDeviceDialog.DeleteDeviceCallback callback = dialog.callback;
        if (callback != null) {
            callback.onDelete();
        }
    }
}
