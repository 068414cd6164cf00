/*
 * Combines connection callbacks with scan events and adds a hook for each device found.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;

public abstract class BleScanConnectCallback extends BleConnectCallback implements BleScanListener{
    public abstract void onDeviceFound(BleDevice device);
}
