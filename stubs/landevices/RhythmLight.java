package landevices;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN (not the project's code): a Wi-Fi light that follows music rhythm on the LAN, played on
 * this machine. No light firmware is rebuilt. It listens on its port (setting
 * "landevices.rhythm.port", default 8000) for the app's rhythm frames (AA, cipher length low and
 * high byte, payload type, AES-CBC cipher of a 4-byte sequence number and the payload) and answers
 * to the sender's reply port (setting "landevices.rhythm.replyPort", default 8001):
 * - type 00, search (id length, id, 32 random bytes): when the id is its own, it answers with its
 *   id, address (setting "landevices.rhythm.ip", default 127.0.0.1), mac and its own 32 random
 *   bytes, under the bind key; both sides then derive the session key and iv from the two randoms;
 * - type 01, handshake: answered under the session key;
 * - type 10, rhythm: the 4 payload bytes become the light's state (lastRhythm), nothing is answered.
 */
public final class RhythmLight implements AutoCloseable {
    public final String deviceId;
    public final byte[] bindKey;
    public final String ip = System.getProperty("landevices.rhythm.ip", "127.0.0.1");
    public final int port = Integer.getInteger("landevices.rhythm.port", 8000);
    public final int replyPort = Integer.getInteger("landevices.rhythm.replyPort", 8001);

    /** The payload of the last rhythm frame, or null before the first. */
    public volatile byte[] lastRhythm;

    private byte[] sessionKey;
    private byte[] sessionIv;
    private int count;
    private final DatagramSocket socket;
    private volatile boolean running = true;

    public RhythmLight(String deviceId, byte[] bindKey) throws Exception {
        this.deviceId = deviceId;
        this.bindKey = bindKey;
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(port));
        socket.setSoTimeout(500);
        Thread thread = new Thread(this::serve, "RhythmLight");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[2048];
        while (running) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                onFrame(Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength()),
                        packet.getAddress());
            } catch (Exception ignored) {
                // timeout, a frame of another device or a closed socket
            }
        }
    }

    private synchronized void onFrame(byte[] frame, InetAddress from) throws Exception {
        if ((frame[0] & 0xFF) != 0xAA) {
            return;
        }
        int length = (frame[1] & 0xFF) | ((frame[2] & 0xFF) << 8);
        int type = frame[3] & 0xFF;
        byte[] cipher = Arrays.copyOfRange(frame, 4, 4 + length);
        boolean session = type != 0 && sessionKey != null;
        byte[] plain = aes(Cipher.DECRYPT_MODE, cipher, session ? sessionKey : bindKey, session ? sessionIv : bindKey);
        byte[] payload = Arrays.copyOfRange(plain, 4, plain.length);
        if (type == 0x00) {
            int idLength = payload[0];
            String id = new String(payload, 1, idLength, "UTF-8");
            if (!deviceId.equals(id)) {
                return;
            }
            byte[] appRandom = Arrays.copyOfRange(payload, 1 + idLength, 1 + idLength + 32);
            byte[] lightRandom = new byte[32];
            new SecureRandom().nextBytes(lightRandom);
            byte[] idBytes = deviceId.getBytes("UTF-8");
            byte[] address = InetAddress.getByName(ip).getAddress();
            byte[] body = new byte[1 + idBytes.length + 1 + 4 + 6 + 32 + 1];
            int i = 0;
            body[i++] = (byte) idBytes.length;
            System.arraycopy(idBytes, 0, body, i, idBytes.length);
            i += idBytes.length;
            body[i++] = 0; // an IPv4 address follows
            System.arraycopy(address, 0, body, i, 4);
            i += 4;
            byte[] mac = {0x02, 0x52, 0x48, 0x59, 0x54, 0x4D};
            System.arraycopy(mac, 0, body, i, 6);
            i += 6;
            System.arraycopy(lightRandom, 0, body, i, 32);
            i += 32;
            body[i] = 1; // rhythm supported
            reply(0x00, body, bindKey, bindKey, from);
            byte[] secret = new byte[32];
            for (int k = 0; k < 32; k++) {
                secret[k] = (byte) (appRandom[k] ^ lightRandom[k]);
            }
            sessionIv = Arrays.copyOfRange(secret, 0, 16);
            sessionKey = Arrays.copyOfRange(secret, 16, 32);
        } else if (type == 0x01) {
            reply(0x01, new byte[]{0x00}, sessionKey, sessionIv, from);
        } else if (type == 0x10) {
            lastRhythm = payload;
        }
    }

    private void reply(int type, byte[] body, byte[] key, byte[] iv, InetAddress to) throws Exception {
        int n = count++;
        byte[] plain = new byte[4 + body.length];
        plain[0] = (byte) n;
        plain[1] = (byte) (n >> 8);
        plain[2] = (byte) (n >> 16);
        plain[3] = (byte) (n >> 24);
        System.arraycopy(body, 0, plain, 4, body.length);
        byte[] cipher = aes(Cipher.ENCRYPT_MODE, plain, key, iv);
        byte[] frame = new byte[4 + cipher.length];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) cipher.length;
        frame[2] = (byte) (cipher.length >> 8);
        frame[3] = (byte) type;
        System.arraycopy(cipher, 0, frame, 4, cipher.length);
        socket.send(new DatagramPacket(frame, frame.length, to, replyPort));
    }

    private static byte[] aes(int mode, byte[] data, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    @Override
    public void close() {
        running = false;
        socket.close();
    }
}
