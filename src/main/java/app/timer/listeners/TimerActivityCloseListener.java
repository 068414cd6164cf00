/*
 * Click handler that closes the timer editing screen by finishing the activity it was given,
 * without setting a result itself.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerActivity;

import android.view.View;

public final class TimerActivityCloseListener implements View.OnClickListener {
    public final Britetro_TimerActivity activity;

    public TimerActivityCloseListener(Britetro_TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
