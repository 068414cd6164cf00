/*
 * Click handler that closes the floor-editing screen by finishing it. It sets no result, so the
 * caller gets the default canceled result.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorActivity;

import android.view.View;

public final class EditFloorFinishListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public final EditFloorActivity activity;

    public EditFloorFinishListener(EditFloorActivity editFloorActivity) {
        this.activity = editFloorActivity;
    }
}
