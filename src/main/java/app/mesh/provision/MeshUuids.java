/*
 * Holds the GATT service UUID and the characteristic UUIDs used for writes and for notifications,
 * plus a hex formatting helper.
 */
package app.mesh.provision;

import android.util.Log;

import app.smartconfig.broadcast.SmartConfigSender;

import java.util.UUID;

public abstract class MeshUuids implements SmartConfigSender {

    public static final UUID serviceUuid = UUID.fromString("1cf0fe66-3ecf-4d6e-a9fc-e287ab124b96");

    //在此区间写特征
    public static final UUID[] writeCharUuids = new UUID[]{
            UUID.fromString("1f80af6a-2b71-4e35-94e5-00f854d8f16f"),
            UUID.fromString("1f80af6b-2b71-4e35-94e5-00f854d8f16f"),
            UUID.fromString("1f80af6d-2b71-4e35-94e5-00f854d8f16f"),
    };

    //在此区间订阅通知
    public static final UUID[] notifyCharUuids = new UUID[]{
            UUID.fromString("1f80af6c-2b71-4e35-94e5-00f854d8f16f"),
            UUID.fromString("1f80af6e-2b71-4e35-94e5-00f854d8f16f"),
    };


    /**
     * Writes each byte as two lower-case hex digits, e.g. {0x0A, (byte) 0xFF} gives "0aff", and
     * logs the result under the "Ble" tag.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成两位16进制连成字符串
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(String.format("%02x", bytes[i] & 0xFF));
        }

        Log.d("Ble", "byteToString: " + md5str.toString());
        return md5str.toString();
    }

}
