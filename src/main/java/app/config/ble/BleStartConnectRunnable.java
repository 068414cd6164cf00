/*
 * Reports the start of a connection attempt as a status line holding only the target device's
 * address.
 */
package app.config.ble;

import app.text.TextHelper;

public final class BleStartConnectRunnable implements Runnable {
    public final BleConnectCallback owner;

    public BleStartConnectRunnable(BleConnectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.notifyStatus(TextHelper.newBuilderWithString("").append(owner.owner.deviceInfo.device.getAddress()).toString());
    }
}
