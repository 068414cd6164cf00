/*
 * Forwards a click on the batch upgrade screen's back control to the activity's onBackPressed, so
 * the tap behaves like the system back key.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaActivity;

import android.view.View;

public final class BatchOtaBackClickListener implements View.OnClickListener {
    public final BatchOtaActivity activity;

    public BatchOtaBackClickListener(BatchOtaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
