package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class ValidateDeviceStateObserver implements Observer {
    public final Britetro_ValidateDeviceActivity activity;

    public ValidateDeviceStateObserver(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        // Each value must be a Result2. A new SceneGroupLoadCallback is created for every change.
        Result2 result = (Result2) object;
        result.dispatch(new SceneGroupLoadCallback(activity));
    }
}
