/*
 * Holds one scan hit's device, signal strength and raw advertisement bytes in final fields fixed
 * at construction.
 */
package ai.solvovex.android.mesh.ble.bean;

import android.bluetooth.BluetoothDevice;

/**
 * One advertisement seen in a scan.
 */
public class AdvertisingDevice {

    public final BluetoothDevice device;

    public final int rssi;

    /**
     * Stored as passed, not copied.
     */
    public final byte[] scanRecord;

    public AdvertisingDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }
}
