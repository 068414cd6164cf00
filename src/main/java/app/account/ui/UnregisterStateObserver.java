/*
 * Observes the unregister request state and dispatches each Result2 to an UnregisterCallback; a
 * new callback is built for this activity on every change.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UnregisterActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class UnregisterStateObserver implements Observer {
    public final Britetro_UnregisterActivity activity;

    public UnregisterStateObserver(Britetro_UnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = Britetro_UnregisterActivity.DEFAULT_STATE;
        Result2 result2 = (Result2) obj;
        result2.dispatch(new UnregisterCallback(activity));
    }
}
