/*
 * A click listener that calls the room detail activity's toggle handler with false. It is the
 * counterpart of RoomDetailEnableClickListener.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;
import android.view.View;

//Lambda OnClickListener
public final class RoomDetailDisableClickListener implements View.OnClickListener {
    public final Britetro_RoomDetailActivity activity;

    public RoomDetailDisableClickListener(Britetro_RoomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored. Every click passes the same fixed false value.
        activity.onToggleClicked(false);
    }
}
