/*
 * Click handler for the floor-editing screen that opens the new-room screen for the current house
 * and this screen's floor, and waits for its result.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;
import ai.solvovex.app.britetro.room.EditFloorActivity;

import android.view.View;

import app.device.api.HouseManager;

public final class AddRoomClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The result returns to the activity's onActivityResult under request code 1001, so that
        // handler must check this same number.
        activity.startActivityForResult(
                Britetro_NewRoomActivity.createIntent(HouseManager.getInstance().currentHouseId, activity.floorId), 1001);
    }

    public final EditFloorActivity activity;

    public AddRoomClickListener(EditFloorActivity editFloorActivity) {
        this.activity = editFloorActivity;
    }
}
