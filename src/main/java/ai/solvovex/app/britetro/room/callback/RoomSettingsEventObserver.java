/*
 * Dispatches each Result2 from the observed LiveData to a new RoomSettingsCallback for the room
 * settings activity.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class RoomSettingsEventObserver implements Observer {
    public final Britetro_RoomSettingsActivity activity;

    public RoomSettingsEventObserver(Britetro_RoomSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        // A null activity fails here, before dispatch.
        Objects.requireNonNull(activity);
        result.dispatch(new RoomSettingsCallback(activity));
    }
}
