/*
 * Forwards each Result2 the update activity observes to a new DeviceUpdateResultHandler, and
 * Result2.dispatch decides which handler method runs.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceUpdateObserver implements Observer<Result2> {

    public final Britetro_DeviceUpdateActivity activity;

    public DeviceUpdateObserver(Britetro_DeviceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result2 result) {
        result.dispatch(new DeviceUpdateResultHandler(activity));
    }

}
