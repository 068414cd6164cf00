/*
 * Reacts to the result of a common dialog in the batch OTA screen. The result "too_many_device"
 * moves on to the start confirmation dialog; every other result is ignored.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

public class TooManyDeviceListener implements CommonDialog.ResultCallback {
    public final BatchOtaActivity activity;

    public TooManyDeviceListener(BatchOtaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        if ("too_many_device".equals(obj)) {
            this.activity.showStartConfirmDialog();
        }
    }
}
