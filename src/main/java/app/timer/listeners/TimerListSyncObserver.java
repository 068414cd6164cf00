/*
 * LiveData observer that casts each emitted value to Result2 and dispatches it to a new
 * TimerListLoadCallback, which shows the loaded timers or the empty state.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class TimerListSyncObserver implements Observer {
    public final Britetro_TimerListActivity listActivity;

    public TimerListSyncObserver(Britetro_TimerListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result2 = (Result2) obj;
        Objects.requireNonNull(listActivity);
        result2.dispatch(new TimerListLoadCallback(listActivity));
    }
}
