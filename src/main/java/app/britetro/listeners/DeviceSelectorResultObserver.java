/*
 * Passes each Result2 observed on the device selector screen to Result2.dispatch with a new
 * DeviceSelectorCallback bound to the activity. Any other value type fails the cast.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceSelectorResultObserver implements Observer {
    public final Britetro_DeviceSelectorActivity activity;

    public DeviceSelectorResultObserver(Britetro_DeviceSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        result.dispatch(new DeviceSelectorCallback(activity));
    }
}
