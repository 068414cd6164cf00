package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

/**
 * Hands each emitted Result to a new MultiFloorSaveCallback; a value that is not a Result fails
 * the cast.
 */
public final class MultiFloorObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new MultiFloorSaveCallback(activity));
    }

    public final Britetro_MultiFloorActivity activity;

    public MultiFloorObserver(Britetro_MultiFloorActivity multiFloorActivity) {
        this.activity = multiFloorActivity;
    }
}
