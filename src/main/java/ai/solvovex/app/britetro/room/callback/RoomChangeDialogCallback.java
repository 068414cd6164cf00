/*
 * Handles confirmation of the move-device dialog by adding the chosen device to the room shown in
 * the settings activity. The constructor's roomId, which is the device's current room, is kept in
 * a field. The target room is read from activity.roomId.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

public final class RoomChangeDialogCallback implements CommonDialog.ResultCallback<Britetro_HomeDeviceModel> {
    public final Britetro_RoomSettingsActivity activity;
    public final String roomId;

    public RoomChangeDialogCallback(Britetro_RoomSettingsActivity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }


    @Override
    public final void onResult(Britetro_HomeDeviceModel result) {
        String.valueOf(roomId);
        activity.addDeviceToRoom(result.getDeviceID(), activity.roomId);
    }


}
