/*
 * Reports a disconnect as a status line with the address and status code. It fails the step with
 * code 1002 only while wifiSent is still false and the library did not mark the disconnect as
 * active.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;

import app.text.TextHelper;

public final class BleDisconnectRunnable implements Runnable {
    public final BleConnectCallback owner;
    public final BleDevice device;
    public final int status;
    public final boolean connectedFlag;

    public BleDisconnectRunnable(BleConnectCallback owner, BleDevice device, int status, boolean connectedFlag) {
        this.owner = owner;
        this.device = device;
        this.status = status;
        this.connectedFlag = connectedFlag;
    }

    @Override
    public void run() {
        owner.owner.notifyStatus(TextHelper.newBuilderWithString("").append(device.getAddress()).append("").append(status).toString());
        // connectedFlag holds the library's isActiveDisConnected value.
        if (!owner.owner.wifiSent && !connectedFlag) {
            owner.owner.fail(1002, "蓝牙中途断开");
        }
    }
}
