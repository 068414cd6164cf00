/*
 * LiveData observer that casts each emitted value to Result2 and dispatches it to a new
 * DeviceListCallback for the held activity.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class DeviceListDataObserver implements Observer {
    public final Britetro_DeviceListActivity activity;

    public DeviceListDataObserver(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Result2 result = (Result2) o;
        // Throws NullPointerException if the activity reference is null, before the callback is
        // created.
        Objects.requireNonNull(activity);
        result.dispatch(new DeviceListCallback(activity));
    }
}
