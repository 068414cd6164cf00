/*
 * For each Result2 it observes, dispatches to a new YsCameraPlayCallback. Each stream result
 * therefore either restarts the player or goes through the failure handling.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class YsCameraStateObserver implements Observer<Result2> {

    public final Britetro_YsCameraActivity activity;

    public YsCameraStateObserver(Britetro_YsCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result2 result) {
        result.dispatch(new YsCameraPlayCallback(activity));
    }
}
