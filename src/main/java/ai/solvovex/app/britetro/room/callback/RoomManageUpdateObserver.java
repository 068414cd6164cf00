package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomManageActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

/**
 * Hands each emitted Result to a new RoomManageDeleteCallback; a value that is not a Result
 * fails the cast.
 */
public final class RoomManageUpdateObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new RoomManageDeleteCallback(activity));
    }

    public final Britetro_RoomManageActivity activity;

    public RoomManageUpdateObserver(Britetro_RoomManageActivity roomManageActivity) {
        this.activity = roomManageActivity;
    }
}
