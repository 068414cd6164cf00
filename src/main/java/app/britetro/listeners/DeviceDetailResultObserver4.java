/*
 * Receives each Result2 observed on the detail screen and dispatches it to a new
 * DeviceDetailUpgradeStatusCallback bound to the activity. Any other value type fails the cast.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceDetailResultObserver4 implements Observer {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailResultObserver4(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        result.dispatch(new DeviceDetailUpgradeStatusCallback(activity));
    }
}
