package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;
import androidx.lifecycle.Observer;
import app.mvvm.result.Result2;

//Lambda Observer
public final class RoomDetailResultObserver2 implements Observer {
    public final Britetro_RoomDetailActivity activity;

    public RoomDetailResultObserver2(Britetro_RoomDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Every value must be a Result2 or the cast throws. A new RoomDetailDeviceCallback handles
     * each change.
     */
    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        result.dispatch(new RoomDetailDeviceCallback(activity));
    }
}
