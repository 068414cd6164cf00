/*
 * Finishes the OTA room detail screen when the attached view is clicked.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.OtaRoomDetailActivity;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final OtaRoomDetailActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public CloseClickListener(OtaRoomDetailActivity activity) {
        this.activity = activity;
    }
}
