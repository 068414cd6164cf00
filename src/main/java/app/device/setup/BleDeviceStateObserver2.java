/*
 * Hands each Result2 coming from LiveData to Result2.dispatch, together with a callback bound to
 * the activity.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class BleDeviceStateObserver2 implements Observer {
    public final Britetro_BleDeviceActivity activity;

    public BleDeviceStateObserver2(Britetro_BleDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        Objects.requireNonNull(activity);
        // A fresh BleDeviceListCallback2 is made for every change.
        result.dispatch(new BleDeviceListCallback2(activity));
    }
}
