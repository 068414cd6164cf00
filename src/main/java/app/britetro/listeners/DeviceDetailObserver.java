/*
 * Observes Result2 values for the device detail screen and dispatches each one to a new
 * RemoveDeviceCallback bound to the activity.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceDetailObserver implements Observer {

    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailObserver(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast expects every emitted value to be a Result2; any other type throws
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object result) {
        ((Result2) result).dispatch(new RemoveDeviceCallback(activity));
    }
}
