/*
 * Observes scene results for the home devices fragment and hands each Result2, through dispatch,
 * to a new CycleSceneExecuteCallback that receives both the fragment and that same Result2
 * instance.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class DevicesSceneObserver implements Observer {
    public final Britetro_HomeDevicesFragment fragment;

    public DevicesSceneObserver(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        Objects.requireNonNull(fragment);
        result.dispatch(new CycleSceneExecuteCallback(fragment, result));
    }
}
