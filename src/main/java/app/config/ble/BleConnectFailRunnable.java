/*
 * Fails the step with code 1000 and the exception's description after posting a status line that
 * names the device address.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

import app.text.TextHelper;

public final class BleConnectFailRunnable implements Runnable {
    public final BleConnectCallback owner;
    public final BleDevice device;
    public final BleException exception;

    public BleConnectFailRunnable(BleConnectCallback owner, BleDevice device, BleException exception) {
        this.owner = owner;
        this.device = device;
        this.exception = exception;
    }

    @Override
    public void run() {
        owner.owner.notifyStatus(TextHelper.newBuilderWithString("开始连接蓝牙设备[").append(device.getAddress()).append("").toString());
        // The description comes from the BleException, so this assumes a non-null exception from
        // the library.
        owner.owner.fail(1000, exception.getDescription());
    }
}
