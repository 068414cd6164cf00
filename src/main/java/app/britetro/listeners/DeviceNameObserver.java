/*
 * For each Result2 it observes, dispatches to a new DeviceNameCallback for the activity. That
 * callback handles the toasts, the EventBus events and closing the screen.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceNameActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceNameObserver implements Observer<Result2> {

    public final Britetro_DeviceNameActivity activity;

    public DeviceNameObserver(Britetro_DeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result2 result) {
        result.dispatch(new DeviceNameCallback(activity));
    }
}
