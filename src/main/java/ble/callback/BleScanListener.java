/*
 * Listener for the start of a scan, with a success flag, and for each scanned device.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;

public interface BleScanListener {
    void onScanStarted(boolean success);

    void onScanning(BleDevice result);
}
