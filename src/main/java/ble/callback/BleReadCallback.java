/*
 * Abstract callback for one read: the bytes read on success, or a BleException on failure.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

public abstract class BleReadCallback extends BleCallbackBase {
    public abstract void onReadSuccess(byte[] data);
    public abstract void onReadFailure(BleException exception);
}
