/*
 * Connects a lifecycle Observer to the guide callback: each emitted value is cast to Result2 and
 * dispatched to a new DeviceModeGuideCallback for the same fragment.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class DeviceModeObserver implements Observer {
    public final Britetro_DeviceModeFragment fragment;

    public DeviceModeObserver(final Britetro_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a Result2 throws ClassCastException here.
        Result2 result = (Result2) obj;
        Objects.requireNonNull(fragment);
        result.dispatch(new DeviceModeGuideCallback(fragment));
    }
}
