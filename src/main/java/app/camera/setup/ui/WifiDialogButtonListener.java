/*
 * When the view is created, sets the cancel and settings button texts on the Wi-Fi fragment's
 * location dialog and sets its sendResultOnClose flag.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class WifiDialogButtonListener implements CommonDialog.ViewCreatedListener {
    public final Britetro_CameraWifiFragment fragment;

    public WifiDialogButtonListener(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewCreated() {
        // fragment.locationDialog must already hold the dialog when this runs, or the calls below
        // throw NullPointerException.
        CommonDialog dialog = fragment.locationDialog;
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setConfirmText(R.string.settings);
        dialog.sendResultOnClose = true;
    }
}
