/*
 * Back-button handler for the multi-floor screen that may drop the cached house and may report a
 * change before it closes the screen.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import android.view.View;

import app.device.api.HouseManager;

public final class MultiFloorBackClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Removes the current house's entry from the repository cache, so stale floor data is not
        // served from it.
        if (activity.needClearCache) {
            HouseManager houseManager = activity.viewModel.repository;
            houseManager.removeFromCache(houseManager.currentHouseId);
        }
        if (activity.dataChanged) {
            // -1 is Activity.RESULT_OK and tells the caller that floors changed. Without this the
            // caller sees the default canceled result.
            activity.setResult(-1);
        }
        activity.finish();
    }

    public final Britetro_MultiFloorActivity activity;

    public MultiFloorBackClickListener(Britetro_MultiFloorActivity multiFloorActivity) {
        this.activity = multiFloorActivity;
    }
}
