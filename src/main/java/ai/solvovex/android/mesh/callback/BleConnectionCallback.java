/*
 * Reports a BluetoothDevice link as connected or disconnected, each with the device.
 */
package ai.solvovex.android.mesh.callback;

import android.bluetooth.BluetoothDevice;

public interface BleConnectionCallback {

    void onDeviceConnected(BluetoothDevice bluetoothDevice);

    void onDeviceDisconnected(BluetoothDevice bluetoothDevice);
}
