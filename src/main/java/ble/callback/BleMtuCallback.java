/*
 * Abstract callback that reports an MTU change with its new value, or a failure as BleException.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

public abstract class BleMtuCallback extends BleCallbackBase{
    public abstract void onSetMTUFailure(BleException exception);
    public abstract void onMtuChanged(int mtu);
}
