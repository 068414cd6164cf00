/*
 * Abstract callback for a signal strength read: the RSSI value, or a BleException.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

public abstract class BleRssiCallback extends BleCallbackBase{
    public abstract void onRssiFailure(BleException exception);
    public abstract void onRssiSuccess(int rssi);
}
