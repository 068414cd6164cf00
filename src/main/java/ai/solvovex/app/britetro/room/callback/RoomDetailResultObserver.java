/*
 * Observes Integer results for the room-detail screen and passes each one to a new
 * RoomDetailItemChangedCallback. A successful result's position is the row that gets refreshed in
 * the device adapter.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

public final class RoomDetailResultObserver implements Observer<Result2<Integer>> {
    public final Britetro_RoomDetailActivity activity;

    public RoomDetailResultObserver(Britetro_RoomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result2<Integer> result) {
        result.dispatch(new RoomDetailItemChangedCallback(activity));
    }

}
