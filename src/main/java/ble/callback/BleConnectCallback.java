/*
 * Extends the platform BluetoothGattCallback, so one object receives the raw GATT events plus
 * these connection events: the start of a connect, a failure with a BleException, success with the
 * GATT handle and status, and disconnection flagged by isActiveDisConnected.
 */
package ble.callback;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

@TargetApi(18)
public abstract class BleConnectCallback extends BluetoothGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status);

}
