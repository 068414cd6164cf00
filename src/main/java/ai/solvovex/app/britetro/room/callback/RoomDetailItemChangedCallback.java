/*
 * Refreshes one row of the room-detail device list when a position result succeeds. The Integer is
 * unboxed, so a null position would throw. Failures have an empty handler.
 */
package ai.solvovex.app.britetro.room.callback;

import app.net.callback.AbstractCallback;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;

public class RoomDetailItemChangedCallback extends AbstractCallback<Integer> {
    public final Britetro_RoomDetailActivity activity;

    public RoomDetailItemChangedCallback(Britetro_RoomDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Integer position) {
        activity.deviceAdapter.notifyItemChanged(position.intValue());
    }


    @Override
    public void onFailure(int code, String msg) {

    }
}
