/*
 * Click handler that only closes the given DeleteDeviceDialog2 and notifies no listener.
 */
package app.britetro.ui.dialog;

import android.view.View;

public final class ActionDialogDismissListener implements View.OnClickListener {

    public final DeleteDeviceDialog2 dialog;

    public ActionDialogDismissListener(DeleteDeviceDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
