/*
 * Swipe-delete listener that only carries the list activity; TimerDeleteClickListener casts the
 * adapter's listener to this type to reach that activity.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.scene.timer.TimerListAdapter;

public final class TimerListRowListener implements TimerListAdapter.SwipeDeleteListener {
    public final Britetro_TimerListActivity listActivity;

    public TimerListRowListener(Britetro_TimerListActivity listActivity) {
        this.listActivity = listActivity;
    }
}
