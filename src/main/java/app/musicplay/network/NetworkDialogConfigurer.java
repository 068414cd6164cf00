/*
 * Fills in the no-network dialog once its view exists: content text, a cancel button, a Wi-Fi
 * confirm button and non-cancelable mode. It reads the dialog from the service's networkDialog
 * field, so that field must already hold the dialog being built.
 */
package app.musicplay.network;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

/**
 * @Description: 设置网络弹框
 */
public final class NetworkDialogConfigurer implements CommonDialog.ViewCreatedListener {
    public final RhythmService presenter;

    public NetworkDialogConfigurer(RhythmService rhythmService) {
        this.presenter = rhythmService;
    }

    @Override
    public final void onViewCreated() {
        CommonDialog<String> dialog = presenter.networkDialog;
        dialog.setContentText(dialog.getString(R.string.not_network));
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setConfirmText(R.string.switch_wifi);
        // Back presses and outside taps therefore do not dismiss it; the user leaves through one
        // of the buttons.
        presenter.networkDialog.setCancelable(false);
    }
}
