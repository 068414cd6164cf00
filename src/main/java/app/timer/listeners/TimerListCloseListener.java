/*
 * Click handler for the timer list screen's close control; it finishes the list activity it holds
 * and does nothing else.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;

import android.view.View;

public final class TimerListCloseListener implements View.OnClickListener {
    public final Britetro_TimerListActivity listActivity;

    public TimerListCloseListener(Britetro_TimerListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public final void onClick(View view) {
        this.listActivity.finish();
    }
}
