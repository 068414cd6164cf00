/*
 * Observes a Result2 for the device detail fragment and passes each change to a new
 * BindAccountCallback built for that fragment.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_DeviceDetailFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class DeviceConnObserver implements Observer {
    public final Britetro_DeviceDetailFragment fragment;

    public DeviceConnObserver(Britetro_DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Any value other than a Result2 fails this cast.
        Result2 result = (Result2) o;
        result.dispatch(new BindAccountCallback(fragment));
    }
}
