/*
 * For each Result2 it observes, builds a fresh DeviceDetailCallback for the activity and lets the
 * result dispatch itself to it. The loading dialog and the room display therefore follow the
 * latest result.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceDetailObserver3 implements Observer<Result2> {

    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailObserver3(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result2 result) {
        result.dispatch(new DeviceDetailCallback(activity));
    }
}
