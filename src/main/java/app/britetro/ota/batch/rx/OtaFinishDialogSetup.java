/*
 * Fills in the upgrade-finished dialog once its view exists. It sets the finish title, the
 * caller's message and an acknowledge button, hides the close control so only the confirm button
 * shows, and makes the dialog non-cancelable.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;

public final class OtaFinishDialogSetup implements CommonDialog.ViewCreatedListener {
    public final BatchOtaActivity activity;
    public final CommonDialog dialog;
    public final String message;

    public OtaFinishDialogSetup(BatchOtaActivity activity, CommonDialog dialog, String message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void onViewCreated() {
        dialog.setTitleString(activity.getString(R.string.batch_ota_finish_title));
        dialog.setContentText(message);
        dialog.setConfirmText(R.string.i_known);
        // findViewOrNull can return null, so the close control is hidden only when the layout
        // contains it.
        View tvClose = dialog.findViewOrNull(R.id.tv_common_close);
        if (tvClose != null) {
            tvClose.setVisibility(View.GONE);
        }
        dialog.sendResultOnClose = true;
        dialog.setCancelable(false);
    }
}
