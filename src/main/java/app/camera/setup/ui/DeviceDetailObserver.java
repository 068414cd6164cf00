/*
 * Observes a Result2 for the device detail fragment and hands each change to a new
 * DeviceAddCallback. That callback stops bind polling and shows the result of adding the device.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_DeviceDetailFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceDetailObserver implements Observer {
    public final Britetro_DeviceDetailFragment fragment;

    public DeviceDetailObserver(Britetro_DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Each change gets its own callback instance, built for the same fragment.
        Result2 result = (Result2) o;
        result.dispatch(new DeviceAddCallback(fragment));
    }
}
