/*
 * Observes a LiveData of Result2 values and dispatches each one to a fresh
 * MultiFloorResultCallback bound to the multi-floor activity.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class MultiFloorOpObserver implements Observer {
    public final Britetro_MultiFloorActivity activity;

    public MultiFloorOpObserver(Britetro_MultiFloorActivity a) {
        this.activity = a;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        // A null activity fails here, before dispatch.
        Objects.requireNonNull(activity);
        result.dispatch(new MultiFloorResultCallback(activity));
    }
}
