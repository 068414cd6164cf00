package ai.solvovex.android.mesh.provisioning;

import android.bluetooth.BluetoothDevice;

/**
 * An unprovisioned node to provision: the device, its advertisement, the auth key and the unicast
 * address it is to get.
 */
public class ProvisioningDevice {

    private final BluetoothDevice bluetoothDevice;

    private final byte[] scanRecord;

    private byte[] authKey;

    private int unicastAddress;

    public ProvisioningDevice(BluetoothDevice bluetoothDevice, byte[] scanRecord) {
        this.bluetoothDevice = bluetoothDevice;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public byte[] getAuthKey() {
        return authKey;
    }

    public void setAuthKey(byte[] authKey) {
        this.authKey = authKey;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public void setUnicastAddress(int unicastAddress) {
        this.unicastAddress = unicastAddress;
    }
}
