/*
 * A result callback for the room manage view model. Its handlers take no action beyond casting
 * successful data to a List.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomManageViewModal;
import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class RoomSubscriber implements SimpleResultCallback {
    public RoomSubscriber(Britetro_RoomManageViewModal viewModal) {
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a List, or the cast throws ClassCastException.
        List rooms = (List) data;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }
}
