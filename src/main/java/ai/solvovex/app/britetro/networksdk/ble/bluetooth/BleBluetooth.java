/*
 * Drives one BleDevice's GATT link. connect opens the link, and the callback starts service
 * discovery once connected, reporting success only after discovery succeeds. notify and write look
 * services up on the open gatt, so they need a finished discovery. A write is split into packets
 * sent one at a time, each next packet from onCharacteristicWrite. The shared packets, index and
 * callback fields mean a new write replaces one in progress. Results go to the main thread, while
 * the raw GATT callbacks are passed on directly on the thread that delivers them.
 */
package ai.solvovex.app.britetro.networksdk.ble.bluetooth;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.ble.exception.OtherException;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.UUID;

import ble.callback.BleConnectCallback;
import ble.callback.BleNotifyCallback;
import ble.callback.BleWriteCallback;

/**
 * The GATT connection to one BLE device: connect and discover services, switch on notifications of
 * one characteristic and write data to another in packets of at most 20 bytes. Results reach the
 * callbacks on the main thread.
 */
public class BleBluetooth {

    /**
     * The standard Client Characteristic Configuration descriptor, whose value switches
     * notifications on at the device.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * 20 bytes is the default ATT MTU of 23 minus the 3-byte ATT header.
     */
    private static final int PACKET_SIZE = 20;

    public final BleDevice bleDevice;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BluetoothGatt gatt;

    private boolean connected;

    /**
     * Set by disconnect and cleared by connect; passed to onDisConnected so the caller can tell
     * its own disconnect from a dropped link.
     */
    private boolean activeDisconnect;

    private BleConnectCallback connectCallback;

    private BleNotifyCallback notifyCallback;

    private UUID notifyUuid;

    private BleWriteCallback writeCallback;

    private byte[][] packets;

    /**
     * Index of the packet now being written; advanced only after a successful write.
     */
    private int packetIndex;

    public BleBluetooth(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(Context context, BleConnectCallback callback) {
        connectCallback = callback;
        activeDisconnect = false;
        // Posted, so when connect is called on the main thread onStartConnect runs after connect
        // returns.
        handler.post(callback::onStartConnect);
        BluetoothDevice device = bleDevice.device;
        // autoConnect false makes a direct attempt; every outcome arrives in gattCallback.
        gatt = device.connectGatt(context, false, gattCallback);
        // The failure is posted, but connectCallback stays set.
        if (gatt == null) {
            handler.post(() -> callback.onConnectFail(bleDevice, new OtherException("connectGatt returned null")));
        }
    }

    public void disconnect() {
        activeDisconnect = true;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        // Cleared at once, without waiting for the disconnect callback.
        connected = false;
    }

    /**
     * Returns null when there is no gatt, or the service or characteristic is not among the
     * discovered services. A malformed UUID string throws IllegalArgumentException.
     */
    private BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
        if (gatt == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    public void notify(String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            handler.post(() -> callback.onNotifyFailure(new OtherException("characteristic not found")));
            return;
        }
        // Stored before the descriptor write so onDescriptorWrite and onCharacteristicChanged can
        // match it.
        notifyCallback = callback;
        notifyUuid = characteristic.getUuid();
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // Without the descriptor, enabling on this side is taken as success.
        if (descriptor == null) {
            handler.post(callback::onNotifySuccess);
            return;
        }
        // Success is reported later, from onDescriptorWrite.
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            handler.post(() -> callback.onNotifyFailure(new OtherException("write descriptor failed")));
        }
    }

    public void write(String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null || data == null || data.length == 0) {
            handler.post(() -> callback.onWriteFailure(new OtherException("characteristic not found or no data")));
            return;
        }
        // Ceiling division: 45 bytes gives (45 + 19) / 20 = 3 packets of 20, 20 and 5 bytes.
        int count = (data.length + PACKET_SIZE - 1) / PACKET_SIZE;
        packets = new byte[count][];
        for (int i = 0; i < count; i++) {
            packets[i] = Arrays.copyOfRange(data, i * PACKET_SIZE, Math.min(data.length, (i + 1) * PACKET_SIZE));
        }
        // Resets the shared state, dropping any write still in progress.
        packetIndex = 0;
        writeCallback = callback;
        writeNext(characteristic);
    }

    private void writeNext(BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(packets[packetIndex]);
        if (!gatt.writeCharacteristic(characteristic)) {
            // Copied into a local so the posted failure reaches this write's callback even if a
            // later write replaces the field.
            BleWriteCallback callback = writeCallback;
            handler.post(() -> callback.onWriteFailure(new OtherException("write failed")));
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            BleConnectCallback callback = connectCallback;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Connected is not reported yet; success waits for onServicesDiscovered.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A link that dropped before discovery succeeded counts as a failed connect, not a
                // disconnect.
                boolean wasConnected = connected;
                connected = false;
                handler.post(() -> {
                    if (wasConnected) {
                        callback.onDisConnected(activeDisconnect, bleDevice, g, status);
                    } else {
                        callback.onConnectFail(bleDevice, new OtherException("gatt status " + status));
                    }
                });
            }
            // Called directly, not through the handler, before the gatt is closed.
            callback.onConnectionStateChange(g, status, newState);
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A closed gatt cannot be reused; a new connect is needed.
                g.close();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BleConnectCallback callback = connectCallback;
            // Only GATT_SUCCESS counts as connected; notify and write depend on this discovery.
            connected = status == BluetoothGatt.GATT_SUCCESS;
            handler.post(() -> {
                if (connected) {
                    callback.onConnectSuccess(bleDevice, g, status);
                } else {
                    callback.onConnectFail(bleDevice, new OtherException("discover services status " + status));
                }
            });
            callback.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            BleNotifyCallback callback = notifyCallback;
            // Only writes of the configuration descriptor, with a notify pending, are reported.
            if (callback != null && CLIENT_CONFIG.equals(descriptor.getUuid())) {
                handler.post(status == BluetoothGatt.GATT_SUCCESS ? callback::onNotifySuccess
                        : () -> callback.onNotifyFailure(new OtherException("descriptor status " + status)));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            BleNotifyCallback callback = notifyCallback;
            if (callback != null && characteristic.getUuid().equals(notifyUuid)) {
                // Read now so the posted call carries this notification's bytes.
                byte[] value = characteristic.getValue();
                handler.post(() -> callback.onCharacteristicChanged(value));
            }
            // Every change of any characteristic goes here directly, so connect must have set
            // connectCallback.
            connectCallback.onCharacteristicChanged(g, characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            BleWriteCallback callback = writeCallback;
            // Writes not started by write() are ignored.
            if (callback == null || packets == null) {
                return;
            }
            // A failed packet ends the sequence; the remaining packets are not sent.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                handler.post(() -> callback.onWriteFailure(new OtherException("write status " + status)));
                return;
            }
            // One-based progress: after the second of 3 packets, current is 2 and total is 3.
            int current = packetIndex + 1;
            int total = packets.length;
            byte[] written = packets[packetIndex];
            handler.post(() -> callback.onWriteSuccess(current, total, written));
            // After the last packet the index equals the length, and nothing more is sent.
            if (++packetIndex < packets.length) {
                writeNext(characteristic);
            }
        }
    };
}
