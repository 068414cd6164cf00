/*
 * Scan listener whose per-device onLeScan hook is optional and empty, while subclasses must handle
 * the finished result list.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback2 implements BleScanListener {
    public void onLeScan(BleDevice device) {
    }

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
