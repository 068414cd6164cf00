/*
 * Observes alarm-message results and hands each Result2 to its dispatch method along with a new
 * AlarmMessageCallback bound to the fragment.
 */
package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageListFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class AlarmMessageObserver implements Observer {
    public final Britetro_MessageListFragment fragment;

    public AlarmMessageObserver(Britetro_MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        Result2 it = (Result2) result;
        it.dispatch(new AlarmMessageCallback(fragment));
    }
}
