/*
 * Passes each Result2 observed on the virtual device screen to Result2.dispatch with a new
 * DeviceVirtualCallback bound to the activity. Any other value type fails the cast.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceVirtualActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceVirtualResultObserver implements Observer {
    public final Britetro_DeviceVirtualActivity activity;

    public DeviceVirtualResultObserver(Britetro_DeviceVirtualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        result.dispatch(new DeviceVirtualCallback(activity));
    }
}
