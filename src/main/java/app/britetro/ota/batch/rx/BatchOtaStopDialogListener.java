/*
 * Casts the dialog result to a String. Any value other than "0", null included, calls
 * BleManagerHolder.requestEnable with the activity and 17.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import app.mesh.provision.BleManagerHolder;

public final class BatchOtaStopDialogListener implements CommonDialog.ResultCallback {
    public final BatchOtaActivity activity;

    public BatchOtaStopDialogListener(BatchOtaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        String result = (String) value;
        if (!TextUtils.equals(result, "0")) {
            BleManagerHolder.requestEnable(activity, 17);
        }
    }
}
