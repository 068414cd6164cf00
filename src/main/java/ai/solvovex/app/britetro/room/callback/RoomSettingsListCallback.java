/*
 * Stores a fetched room list on the settings view model and ignores failures.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;

import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class RoomSettingsListCallback implements SimpleResultCallback<List<Britetro_HomeRoomModel>> {

    @Override
    public void onSuccess(List<Britetro_HomeRoomModel> rooms) {
        // Keeps the given list reference and replaces any earlier list.
        viewModal.rooms = rooms;
    }

    /**
     * A failure leaves rooms at its previous value, which may be null if no fetch has succeeded
     * yet.
     */
    @Override
    public void onFailure(int i, String str) {

    }

    public final Britetro_RoomSettingsViewModal viewModal;

    public RoomSettingsListCallback(Britetro_RoomSettingsViewModal modal) {
        this.viewModal = modal;
    }
}
