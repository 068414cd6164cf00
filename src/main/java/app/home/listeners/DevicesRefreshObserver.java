/*
 * Observes Result2 values for the home devices fragment and hands each one, through its dispatch
 * method, to a new DeviceSwitchCallback bound to that fragment.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class DevicesRefreshObserver implements Observer {
    public final Britetro_HomeDevicesFragment fragment;

    public DevicesRefreshObserver(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        // Fails at once with a NullPointerException if the observer was built without a fragment.
        Objects.requireNonNull(fragment);
        result.dispatch(new DeviceSwitchCallback(fragment));
    }
}
