package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.mvvm.result.Result;

import androidx.lifecycle.Observer;

public final class RoomSettingsObserver implements Observer<Result> {
    public final Britetro_RoomSettingsActivity activity;

    public RoomSettingsObserver(Britetro_RoomSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each result is dispatched to a new RoomSettingsSaveCallback bound to this activity.
     */
    @Override
    public final void onChanged(Result result) {
        result.dispatch(new RoomSettingsSaveCallback(activity));
    }
}
