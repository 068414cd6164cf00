/*
 * Observes the mesh device list LiveData and passes each Result2 to a new MeshDeviceListCallback
 * bound to the selection fragment, which receives the dispatched outcome.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class MeshDeviceListObserver implements Observer {
    public final Britetro_MeshDeviceListSelectFragment meshFragment;

    public MeshDeviceListObserver(Britetro_MeshDeviceListSelectFragment meshFragment) {
        this.meshFragment = meshFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new MeshDeviceListCallback(meshFragment));
    }
}
