/*
 * Observes switch results for the room-detail screen and passes each Result2 to a new
 * RoomDetailSwitchCallback. On success, that callback flips the switch of the device at the
 * activity's pendingIndex.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

public final class RoomDetailObserver implements Observer<Result2<Object>> {
    public final Britetro_RoomDetailActivity activity;

    public RoomDetailObserver(Britetro_RoomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result2<Object> result) {
        result.dispatch(new RoomDetailSwitchCallback(activity));
    }
}
