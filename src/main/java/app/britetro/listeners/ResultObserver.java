/*
 * LiveData observer for the detail screen. Each value is cast to Result2 and dispatched to a new
 * FrequentlyUsedCallback bound to the activity.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class ResultObserver
        implements Observer {
    public final Britetro_DeviceDetailActivity activity;

    public ResultObserver(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 it = (Result2) o;
        it.dispatch(new FrequentlyUsedCallback(activity));
    }
}
