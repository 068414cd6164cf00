/*
 * Abstract callback for characteristic activity: a start signal, each changed byte payload, and
 * errors as BleException.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

public abstract class BleCharacteristicCallback extends BleCallbackBase{
    public abstract void onStart();
    public abstract void onCharacteristicChanged(final byte[] data);
    public abstract void onError(final BleException exception);
}
