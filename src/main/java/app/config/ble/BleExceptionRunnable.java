/*
 * Turns a BLE exception reported to a BleNotifyListener into failure code 1004 on that listener's
 * step, using the exception's description as the message.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

public final class BleExceptionRunnable implements Runnable {
    public final BleNotifyListener task;
    public final BleException exception;

    public BleExceptionRunnable(BleNotifyListener task, BleException exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.step.fail(1004, exception.getDescription());
    }
}
