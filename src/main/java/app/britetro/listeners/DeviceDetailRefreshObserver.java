/*
 * LiveData observer that casts each emitted value to Result2 and dispatches it to a new
 * DeviceDetailPropertyCallback for the held activity.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class DeviceDetailRefreshObserver implements Observer {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailRefreshObserver(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Result2 result = (Result2) o;
        // Throws NullPointerException if the activity reference is null, before any callback is
        // created.
        Objects.requireNonNull(activity);
        result.dispatch(new DeviceDetailPropertyCallback(activity));
    }
}
