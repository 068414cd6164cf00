/*
 * Cancel-button handler for DeleteDeviceDialog: closes the dialog first, then calls onCancel on
 * its callback when one is set.
 */
package app.britetro.ui.dialog;

import android.view.View;

public final class DeleteDeviceCancelClickListener implements View.OnClickListener {

    public final DeleteDeviceDialog dialog;

    public DeleteDeviceCancelClickListener(DeleteDeviceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        DeleteDeviceDialog.DeleteDeviceCallback callback = dialog.callback;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
