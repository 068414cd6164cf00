/*
 * Finishes the activity only when the dialog result equals "ota_finish"; any other result, null
 * included, leaves the screen open.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

public final class OtaFinishDialogListener implements CommonDialog.ResultCallback {
    public final BatchOtaActivity activity;

    public OtaFinishDialogListener(BatchOtaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if ("ota_finish".equals(result)) {
            activity.finish();
        }
    }
}
