/*
 * LiveData observer for the validate-device screen. It hands each Result2 it receives to a new
 * SceneCycleCallback bound to the activity.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class ValidateDeviceAckObserver implements Observer {
    public final Britetro_ValidateDeviceActivity activity;

    @Override
    public final void onChanged(Object value) {
        // Every posted value must be a Result2, or the cast throws ClassCastException.
        Result2 result = (Result2) value;
        result.dispatch(new SceneCycleCallback(activity));
    }

    public ValidateDeviceAckObserver(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }
}
