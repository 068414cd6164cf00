/*
 * Drives the room list screen through a load. A loading dialog is shown on start and dismissed on
 * every outcome. On success, the returned rooms replace the adapter's items.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomManageActivity;
import app.mvvm.result.ResultListenerAdapter;

import java.util.List;

public class RoomManageActivityCallback extends ResultListenerAdapter {
    public final Britetro_RoomManageActivity activity;

    public RoomManageActivityCallback(Britetro_RoomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onError(Throwable error) {
        // On error or failure, the dialog closes, the adapter keeps its previous items, and no
        // message is shown.
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a List, or the cast throws. The element type is not checked here.
        List rooms = (List) data;
        activity.adapter.setItems(rooms);
        // The toolbar option is refreshed after setItems so it matches the new list.
        Britetro_RoomManageActivity.updateToolbarOption(activity);
        activity.dismissLoadingDialog();
    }
}
