/*
 * Abstract write callback: success reports the current and total counts with the bytes just
 * written, and failure reports a BleException.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

public abstract class BleWriteCallback extends BleCallbackBase{
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);
    public abstract void onWriteFailure(BleException exception);
}
