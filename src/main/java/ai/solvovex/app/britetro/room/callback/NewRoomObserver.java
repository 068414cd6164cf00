/*
 * Observes the new-room creation result and dispatches each change to a fresh
 * NewRoomRequestCallback. That callback drives the activity's loading dialog, its toasts and its
 * finish.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

public final class NewRoomObserver implements Observer<Result2<Britetro_SimpleRoomModel>> {
    public final Britetro_NewRoomActivity activity;

    public NewRoomObserver(Britetro_NewRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result2<Britetro_SimpleRoomModel> result) {
        result.dispatch(new NewRoomRequestCallback(activity));
    }
}
