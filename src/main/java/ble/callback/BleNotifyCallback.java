/*
 * Abstract callback for enabling notifications: success or failure, then each changed
 * characteristic value as it arrives as bytes.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

public abstract class BleNotifyCallback extends BleCallbackBase{
    public abstract void onNotifySuccess();
    public abstract void onNotifyFailure(BleException exception);
    public abstract void onCharacteristicChanged(final byte[] data);
}
