/*
 * Closes room settings on back. RESULT_OK (-1) is returned only if the room name changed;
 * otherwise the caller gets the default canceled result.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;

import android.view.View;

public final class RoomSettingsBackClickListener implements View.OnClickListener {
    public final Britetro_RoomSettingsActivity activity;

    public RoomSettingsBackClickListener(Britetro_RoomSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View view) {
        if (activity.roomNameChanged) {
            activity.setResult(-1);
        }
        activity.finish();
    }
}
