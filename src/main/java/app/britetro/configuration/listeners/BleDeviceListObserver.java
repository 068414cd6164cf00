/*
 * Observes the BLE scan result LiveData and passes each emitted Result2 to a new BleScanCallback2
 * bound to the list fragment, which receives the dispatched outcome.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class BleDeviceListObserver implements Observer {
    public final Britetro_BleDeviceListFragment bleFragment;

    public BleDeviceListObserver(Britetro_BleDeviceListFragment bleFragment) {
        this.bleFragment = bleFragment;
    }

    /**
     * The cast assumes the observed LiveData only emits Result2 values. Any other type throws
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new BleScanCallback2(bleFragment));
    }
}
