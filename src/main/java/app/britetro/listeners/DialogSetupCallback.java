/*
 * Once the common dialog's view exists, labels its buttons cancel and settings, makes it send a
 * result on close, and stops outside taps or back from dismissing it.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class DialogSetupCallback implements CommonDialog.ViewCreatedListener {

    public final CommonDialog dialog;

    public DialogSetupCallback(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onViewCreated() {
        this.dialog.setCloseText(R.string.common_action_cancel);
        this.dialog.setConfirmText(R.string.settings);
        this.dialog.sendResultOnClose = true;
        this.dialog.setCancelable(false); // 不可通过点击外部或返回键取消
    }
}
