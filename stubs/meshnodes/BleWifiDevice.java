package meshnodes;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN (not the project's code): a Wi-Fi device waiting to be set up over BLE, as the app's
 * BLE Wi-Fi configuration talks to it. No device firmware is rebuilt. It offers one GATT service
 * (SERVICE) with a write (WRITE) and a notify (NOTIFY) characteristic. The app's frames (AA,
 * command, AES-CBC body, CRC-16 of the plain body) arrive as writes of at most 20 bytes; each is
 * answered by notifications of at most 18 bytes (length, with 0x80 on the last; frame number;
 * bytes), in a frame of the same form:
 * 0 key exchange, keyed by the MD5 of its name: it answers 32 random bytes, and both sides then
 * take the xor of the two randoms as iv (first half) and session key (second half);
 * 1 token: kept in token, answered 0;
 * 2 Wi-Fi: the router's ssid and password kept, answered 0, once joined has been told the token
 * (upper-case hex), as the device joins the router and reports the token to the cloud.
 * The GATT link is Android's own: the test hands each new connection to {@link #attach}.
 */
public final class BleWifiDevice {
    public static final UUID SERVICE = UUID.fromString("1cf0fe66-3ecf-4d6e-a9fc-e287ab124b96");
    public static final UUID WRITE = UUID.fromString("1f80af6a-2b71-4e35-94e5-00f854d8f16f");
    public static final UUID NOTIFY = UUID.fromString("1f80af6c-2b71-4e35-94e5-00f854d8f16f");

    public final String name;
    public final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    public final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    public volatile String ssid;
    public volatile String password;
    public volatile byte[] token;
    public volatile Consumer<String> joined = token -> { };

    private final byte[] initialKey;
    private byte[] sessionKey;
    private byte[] iv;
    private byte[] received = new byte[0];
    private byte sequence;

    public BleWifiDevice(String name) throws Exception {
        this.name = name;
        initialKey = MessageDigest.getInstance("MD5").digest(name.getBytes(StandardCharsets.UTF_8));
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        service.addCharacteristic(notify);
    }

    /** The app's callback for a new connection to this device, with what the app writes passed on to the device. */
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
                // taken before the app writes its next packet from inside this callback
                receive(gatt, app, characteristic.getValue());
                app.onCharacteristicWrite(gatt, characteristic, status);
            }
        };
    }

    private synchronized void receive(BluetoothGatt gatt, BluetoothGattCallback app, byte[] packet) {
        byte[] frame = Arrays.copyOf(received, received.length + packet.length);
        System.arraycopy(packet, 0, frame, received.length, packet.length);
        received = frame;
        if (frame.length < 20 || (frame.length - 4) % 16 != 0 || frame[0] != (byte) 0xAA) {
            return;
        }
        int cmd = frame[1];
        byte[] plain = crypt(Cipher.DECRYPT_MODE, Arrays.copyOfRange(frame, 2, frame.length - 2), cmd == 0 ? initialKey : sessionKey, cmd == 0 ? initialKey : iv);
        int crc = plain == null ? -1 : crc16(plain);
        if (crc != ((frame[frame.length - 2] & 0xFF) | (frame[frame.length - 1] & 0xFF) << 8)) {
            return; // not the whole frame yet
        }
        received = new byte[0];
        byte[] answer;
        if (cmd == 0) {
            byte[] mine = new byte[32];
            new SecureRandom().nextBytes(mine);
            send(gatt, app, 0, mine, initialKey, initialKey);
            byte[] shared = new byte[32];
            for (int i = 0; i < 32; i++) {
                shared[i] = (byte) (plain[1 + i] ^ mine[i]);
            }
            iv = Arrays.copyOfRange(shared, 0, 16);
            sessionKey = Arrays.copyOfRange(shared, 16, 32);
            return;
        }
        if (cmd == 1) {
            token = Arrays.copyOfRange(plain, 1, plain.length);
            answer = new byte[]{0};
        } else {
            int ssidLength = plain[1] & 0xFF;
            ssid = new String(plain, 2, ssidLength, StandardCharsets.UTF_8);
            password = new String(plain, 3 + ssidLength, plain[2 + ssidLength] & 0xFF, StandardCharsets.UTF_8);
            StringBuilder hex = new StringBuilder();
            for (byte b : token) {
                hex.append(String.format("%02X", b));
            }
            joined.accept(hex.toString());
            answer = new byte[]{0, 0};
        }
        send(gatt, app, cmd, answer, sessionKey, iv);
    }

    /** Sends one frame: sequence number and answer, encrypted, in notifications of at most 18 bytes. */
    private void send(BluetoothGatt gatt, BluetoothGattCallback app, int cmd, byte[] answer, byte[] key, byte[] vector) {
        byte[] plain = new byte[answer.length + 1];
        plain[0] = ++sequence == 0 ? ++sequence : sequence;
        System.arraycopy(answer, 0, plain, 1, answer.length);
        byte[] body = crypt(Cipher.ENCRYPT_MODE, plain, key, vector);
        int crc = crc16(plain);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0xAA);
        frame.write(cmd);
        frame.write(body, 0, body.length);
        frame.write(crc & 0xFF);
        frame.write(crc >> 8 & 0xFF);
        byte[] bytes = frame.toByteArray();
        for (int start = 0, id = 0; start < bytes.length; start += 18, id++) {
            int length = Math.min(18, bytes.length - start);
            byte[] part = new byte[length + 2];
            part[0] = (byte) (start + length == bytes.length ? length | 0x80 : length);
            part[1] = (byte) id;
            System.arraycopy(bytes, start, part, 2, length);
            notify.setValue(part);
            app.onCharacteristicChanged(gatt, notify);
        }
    }

    private static byte[] crypt(int mode, byte[] data, byte[] key, byte[] vector) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(vector));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** CRC-16/CCITT (polynomial 0x1021, start 0xFFFF). */
    private static int crc16(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1 ^ 0x1021) & 0xFFFF : crc << 1 & 0xFFFF;
            }
        }
        return crc;
    }
}
