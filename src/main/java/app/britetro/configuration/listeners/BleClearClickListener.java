/*
 * Handles a tap on the BLE list's clear control by restarting the scan through the fragment's view
 * model.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;

import android.view.View;

import app.core.lib.main.network.ble.scan.BleScanManager;

public final class BleClearClickListener implements View.OnClickListener {
    public final Britetro_BleDeviceListFragment bleFragment;

    public BleClearClickListener(Britetro_BleDeviceListFragment bleFragment) {
        this.bleFragment = bleFragment;
    }

    @Override
    public final void onClick(View view) {
        Britetro_BleDeviceViewModel viewModel = bleFragment.viewModel;
        // In mesh-scan mode the earlier results are kept. Otherwise the view model's scanned list
        // and the shared BleScanManager singleton are both emptied first, so old devices do not
        // show up again in the new scan.
        if (!viewModel.useMeshScan) {
            viewModel.scannedModels.clear();
            BleScanManager.Holder.INSTANCE.clear();
        }
        // The scan restarts in every mode, whether or not anything was cleared.
        bleFragment.viewModel.startBleScan();
    }
}
