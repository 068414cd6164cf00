/*
 * Observes Result2 values for the home devices fragment and passes each one, through its dispatch
 * method, to a new NotifyItemChangedCallback that redraws the row whose position the result
 * carries.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class DeviceBatchObserver implements Observer {
    public final Britetro_HomeDevicesFragment fragment;

    public DeviceBatchObserver(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        Objects.requireNonNull(fragment);
        result.dispatch(new NotifyItemChangedCallback(fragment));
    }
}
