/*
 * Click handler that closes a DeleteDeviceDialog2 and then asks the dialog's listener to retry,
 * skipping the call when no listener is set.
 */
package app.britetro.ui.dialog;

import android.view.View;

public final class ActionDialogConfirmListener implements View.OnClickListener {

    public final DeleteDeviceDialog2 dialog;

    public ActionDialogConfirmListener(DeleteDeviceDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        DeleteDeviceDialog2.DeleteResultListener listener = dialog.listener;
        if (listener != null) {
            listener.onRetry();
        }
    }
}
