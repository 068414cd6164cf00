package meshnodes;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * STAND-IN (not the project's code): a plain Bluetooth LE device (no mesh, no Wi-Fi), as a panel's
 * BLE calls talk to it. No device firmware is rebuilt. It advertises the vendor tag
 * "KEETA<product key>:<id>" as manufacturer data (scanRecord), offers one GATT service with a write
 * and a notify characteristic, keeps the bytes the app writes as its state and notifies that state
 * back after each write. The GATT link is Android's own: the test hands each new connection to
 * {@link #attach}.
 */
public final class PlainBleDevice {
    public final BluetoothGattService service;
    public final BluetoothGattCharacteristic notify;
    public volatile byte[] state;
    private final String tag;

    public PlainBleDevice(String productKey, String id, UUID service, UUID write, UUID notify) {
        tag = "KEETA" + productKey + ":" + id;
        this.service = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        this.notify = new BluetoothGattCharacteristic(notify, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        this.service.addCharacteristic(new BluetoothGattCharacteristic(write, BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        this.service.addCharacteristic(this.notify);
    }

    /** The advertisement: one manufacturer-specific structure (company 0x09F9) holding the tag. */
    public byte[] scanRecord() {
        return scanRecord(tag);
    }

    /** A BLE advertisement of one manufacturer-specific structure (company 0x09F9) holding this data. */
    public static byte[] scanRecord(String manufacturerData) {
        byte[] data = manufacturerData.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[data.length + 4];
        record[0] = (byte) (data.length + 3);
        record[1] = (byte) 0xFF;
        record[2] = (byte) 0xF9;
        record[3] = 0x09;
        System.arraycopy(data, 0, record, 4, data.length);
        return record;
    }

    /** The app's callback for a new connection to this device, with what the app writes taken by the device. */
    public BluetoothGattCallback attach(BluetoothGattCallback app) {
        return new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(gatt, descriptor, status);
            }

            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                state = characteristic.getValue().clone();
                app.onCharacteristicWrite(gatt, characteristic, status);
                notify.setValue(state);
                app.onCharacteristicChanged(gatt, notify);
            }
        };
    }
}
