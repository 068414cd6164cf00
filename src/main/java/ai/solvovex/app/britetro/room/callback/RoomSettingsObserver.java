/*
 * Holds two observers for room settings that dispatch each Result2 they receive. The outer one
 * passes it to a new RoomSettingsLoadCallback, and RoomSettingsObserver2 passes it to a new
 * RoomSettingsSaveCallback. Both callbacks are built on the same activity.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class RoomSettingsObserver implements Observer {
    public final Britetro_RoomSettingsActivity activity;

    public RoomSettingsObserver(Britetro_RoomSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        Objects.requireNonNull(activity);
        result.dispatch(new RoomSettingsLoadCallback(activity));
    }

    /**
     * Typed as Observer<Result2>, so it needs no cast, and unlike the outer observer it does not
     * null-check the activity.
     */
    public static final class RoomSettingsObserver2 implements Observer<Result2> {
        public final Britetro_RoomSettingsActivity activity;

        public RoomSettingsObserver2(Britetro_RoomSettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Result2 result) {
            result.dispatch(new RoomSettingsSaveCallback(activity));
        }
    }
}
