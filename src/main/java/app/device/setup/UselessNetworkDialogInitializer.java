/*
 * Sets the title and button labels of the useless network dialog when its view is created, reading
 * the dialog from the activity's switchWifiDialog field.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class UselessNetworkDialogInitializer implements CommonDialog.ViewCreatedListener {
    public final Britetro_DeviceConnectProgressActivity activity;

    public UselessNetworkDialogInitializer(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewCreated() {
        // The dialog is fetched at callback time, so switchWifiDialog must already hold this
        // dialog before its view is created; no message text is set here.
        CommonDialog dialog = activity.switchWifiDialog;
        dialog.setTitleText(R.string.useless_network);
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setConfirmText(R.string.switch_wifi);
        dialog.sendResultOnClose = true;
    }
}
