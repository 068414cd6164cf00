/*
 * Item-click listener that only carries the list activity; TimerSwitchListener casts the adapter's
 * listener to this type to send timer updates through it.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.scene.timer.TimerListAdapter;

public final class TimerListToggleListener implements TimerListAdapter.ItemClickListener {
    public final Britetro_TimerListActivity listActivity;

    public TimerListToggleListener(Britetro_TimerListActivity listActivity) {
        this.listActivity = listActivity;
    }
}
