package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;
import ai.solvovex.app.mvvm.result.Result;

import androidx.lifecycle.Observer;

public final class RoomDetailObserver implements Observer<Result<Object>> {
    public final Britetro_RoomDetailActivity activity;

    public RoomDetailObserver(Britetro_RoomDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each result goes to a new RoomDetailSwitchCallback, which toggles the pending row on
     * success.
     */
    @Override
    public final void onChanged(Result<Object> result) {
        result.dispatch(new RoomDetailSwitchCallback(activity));
    }
}
