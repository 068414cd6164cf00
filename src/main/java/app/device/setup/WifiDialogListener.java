/*
 * Sets up the Wi-Fi screen's location dialog once its view exists. It labels the close button
 * cancel and the confirm button settings, and turns on sendResultOnClose.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class WifiDialogListener implements CommonDialog.ViewCreatedListener {
    public final Britetro_WifiActivity activity;

    public WifiDialogListener(Britetro_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewCreated() {
        CommonDialog commonDialog = activity.locationDialog;
        commonDialog.setCloseText(R.string.common_action_cancel);
        commonDialog.setConfirmText(R.string.settings);
        commonDialog.sendResultOnClose = true;
    }
}
