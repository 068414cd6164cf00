package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;

import androidx.lifecycle.Observer;

import app.britetro.client.base.common.Result;

/**
 * Sends each scan Result to a new BleScanResultCallback bound to the BLE list fragment.
 */
public final class BleDeviceListObserver implements Observer {
    public final Britetro_BleDeviceListFragment bleFragment;

    public BleDeviceListObserver(Britetro_BleDeviceListFragment bleFragment) {
        this.bleFragment = bleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Result) obj).dispatch(new BleScanResultCallback(bleFragment));
    }
}
