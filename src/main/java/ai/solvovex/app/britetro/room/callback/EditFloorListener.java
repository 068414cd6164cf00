package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorActivity;

import a.a.a.a.a.l.d_2;

/**
 * Holds the activity for the d_2 callbacks and declares no overrides of its own.
 */
public class EditFloorListener implements d_2 {
    public final EditFloorActivity activity;



    public EditFloorListener(EditFloorActivity activity) {
        this.activity = activity;
    }
}
