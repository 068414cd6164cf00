/*
 * LiveData observer that dispatches each emitted Result2 to a new MultiFloorLoadCallback bound to
 * the multi-floor screen. Any value of another type fails the cast.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class MultiFloorRefreshObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new MultiFloorLoadCallback(activity));
    }

    public final Britetro_MultiFloorActivity activity;

    public MultiFloorRefreshObserver(Britetro_MultiFloorActivity multiFloorActivity) {
        this.activity = multiFloorActivity;
    }
}
