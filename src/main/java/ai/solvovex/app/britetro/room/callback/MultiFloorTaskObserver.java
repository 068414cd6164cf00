package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

/**
 * Hands each emitted Result to a new MultiFloorActionCallback; a value that is not a Result
 * fails the cast.
 */
public final class MultiFloorTaskObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new MultiFloorActionCallback(activity));
    }

    public final Britetro_MultiFloorActivity activity;

    public MultiFloorTaskObserver(Britetro_MultiFloorActivity multiFloorActivity) {
        this.activity = multiFloorActivity;
    }
}
