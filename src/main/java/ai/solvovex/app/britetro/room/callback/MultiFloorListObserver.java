/*
 * Observes a LiveData of Result2 values and dispatches each to a new FloorListCallback, which
 * fills the activity's floor list.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class MultiFloorListObserver implements Observer {
    public final Britetro_MultiFloorActivity activity;

    public MultiFloorListObserver(Britetro_MultiFloorActivity a) {
        this.activity = a;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        // A null activity fails here, before any callback is built.
        Objects.requireNonNull(activity);
        result.dispatch(new FloorListCallback(activity));
    }
}
