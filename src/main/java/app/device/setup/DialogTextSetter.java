/*
 * Once a CommonDialog's view is created, sets its title, close and confirm texts from string
 * resource ids and marks the dialog to send a result when it is closed.
 */
package app.device.setup;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

/**
 * Dialog text setter.
 */
public final class DialogTextSetter implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final int titleRes;
    public final int closeRes;
    public final int confirmRes;

    public DialogTextSetter(CommonDialog dialog, int titleRes, int closeRes, int confirmRes) {
        this.dialog = dialog;
        this.titleRes = titleRes;
        this.closeRes = closeRes;
        this.confirmRes = confirmRes;
    }

    @Override
    public final void onViewCreated() {
        // Each view is looked up on its own and skipped if it is absent, so a layout without a
        // close button still gets its title and confirm text.
        View title = dialog.findViewOrNull(R.id.tv_title);
        if (title != null) {
            ((TextView) title).setText(titleRes);
        }
        View close = dialog.findViewOrNull(R.id.tv_common_close);
        if (close != null) {
            ((TextView) close).setText(closeRes);
        }
        View confirm = dialog.findViewOrNull(R.id.tv_common_define);
        if (confirm != null) {
            ((TextView) confirm).setText(confirmRes);
        }
        // Set even when some views were missing, so that closing the dialog also reports a result
        // ("0").
        dialog.sendResultOnClose = true;
    }
}
