/*
 * Relays BLE notification events onto the owning step's work handler, wrapping each event in a
 * runnable so that handling runs on that handler's thread. Events are dropped when the step has no
 * handler.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

import android.os.Handler;

import ble.callback.BleNotifyCallback;

public class BleNotifyListener extends BleNotifyCallback {

    public final BleConfigStep step;

    public BleNotifyListener(BleConfigStep bleConfigStep) {
        step = bleConfigStep;
    }

    @Override
    public void onNotifySuccess() {
        // The handler is read once into a local, so the null check and the post use the same
        // reference.
        Handler handler = step.workHandler;
        if (handler != null) {
            handler.post(new BleReadProductInfoRunnable(this));
        }
    }


    @Override
    public void onNotifyFailure(BleException exception) {
        Handler handler = step.workHandler;
        if (handler != null) {
            handler.post(new BleExceptionRunnable(this, exception));
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] changedValue) {
        Handler handler = step.workHandler;
        if (handler != null) {
            handler.post(new BleCharacteristicChangedRunnable(this, changedValue));
        }
    }
}
