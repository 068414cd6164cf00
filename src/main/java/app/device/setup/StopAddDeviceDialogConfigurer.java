/*
 * Configures a CommonDialog when its view is created. It sets the stop-adding-device title and the
 * cancel and log-out labels, and turns on sendResultOnClose.
 */
package app.device.setup;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class StopAddDeviceDialogConfigurer implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;

    @Override
    public final void onViewCreated() {
        dialog.setTitleText(R.string.stop_add_device);
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setConfirmText(R.string.log_out);
        dialog.sendResultOnClose = true;
    }

    public StopAddDeviceDialogConfigurer(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }
}
