/*
 * Clicking this resets the copy-or-replace device picker and starts discovery again. It clears the
 * selection, empties the scanned model list, stops the running BLE scan and then starts a new one.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;

import android.view.View;

import app.core.lib.main.network.ble.scan.BleScanStopper;

public final class ClearClickListener implements View.OnClickListener {

    public final Britetro_SelectDeviceForCopyOrReplaceFragment fragment;

    public ClearClickListener(Britetro_SelectDeviceForCopyOrReplaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.scanAdapter.clearSelection();
        // After the clear, the adapter holds no selection listener until something assigns one
        // again.
        fragment.scanAdapter.selectionListener = null;
        fragment.bleDeviceViewModel.scannedModels.clear();
        // The old scan is stopped before startBleScan, so the new scan fills a model list that was
        // emptied above.
        BleScanStopper.Holder.INSTANCE.stop();

        fragment.bleDeviceViewModel.startBleScan();
    }
}
