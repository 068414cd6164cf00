/*
 * A click listener that calls the room detail activity's toggle handler with true. It is the
 * counterpart of RoomDetailDisableClickListener.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;
import android.view.View;

//Lambda OnClickListener
public final class RoomDetailEnableClickListener implements View.OnClickListener {
    public final Britetro_RoomDetailActivity activity;

    public RoomDetailEnableClickListener(Britetro_RoomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored. Every click passes the same fixed true value.
        activity.onToggleClicked(true);
    }
}
