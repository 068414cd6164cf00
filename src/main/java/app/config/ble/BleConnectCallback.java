/*
 * Relays each connection event from the BLE library onto the owning step's workHandler as its own
 * Runnable, so the step reacts on that handler's thread and not on the library's callback thread.
 * An event is dropped when the step's workHandler is null.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

import app.config.task.ConfigTask;

import app.log.AppLogger;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

public class BleConnectCallback extends ble.callback.BleConnectCallback {
    public final BleConfigStep owner;

    public BleConnectCallback(BleConfigStep owner) {
        this.owner = owner;
    }

    @Override
    public void onConnectFail(BleDevice device, BleException exception) {
        if (owner.workHandler != null) {
            owner.workHandler.post(new BleConnectFailRunnable(this, device, exception));
        }
    }

    @Override
    public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
        if (owner.workHandler != null) {
            owner.workHandler.post(new BleConnectSuccessRunnable(this, device, status, gatt));
        }
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        // The flag and status are concatenated with no separator, for example "false8".
        AppLogger.log(Log.DEBUG, ConfigTask.logTag, isActiveDisConnected + "" + status);
        if (owner.workHandler != null) {
            owner.workHandler.post(new BleDisconnectRunnable(this, device, status, isActiveDisConnected));
        }
    }

    @Override
    public void onStartConnect() {
        if (owner.workHandler != null) {
            owner.workHandler.post(new BleStartConnectRunnable(this));
        }
    }
}
