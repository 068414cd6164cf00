package landevices;

import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN (not the project's code): a Wi-Fi device in pairing (soft-AP, "slow flash") mode,
 * played on this machine. No device firmware is rebuilt. It listens on setting
 * "landevices.wifi.port" (default 38880) for the app's frames (5A 5A 01 command, AES-CBC body,
 * MD5 of the plain text) and answers each to its sender, encrypted the same way:
 * 1 "Random" (keyed by its own hotspot name) with a fresh random, 2 "Get" with its device id and
 * product key, 3 "Apconfig" by taking the router's SSID and password (kept in ssid and password)
 * and answering code "0".
 */
public final class WifiDevice implements AutoCloseable {
    public final String hotspotSsid;
    public final String deviceId;
    public final String productKey;
    public final int port = Integer.getInteger("landevices.wifi.port", 38880);
    public volatile String ssid;
    public volatile String password;

    private final DatagramSocket socket;
    private volatile boolean running = true;
    private String random;

    public WifiDevice(String hotspotSsid, String deviceId, String productKey) throws Exception {
        this.hotspotSsid = hotspotSsid;
        this.deviceId = deviceId;
        this.productKey = productKey;
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(port));
        socket.setSoTimeout(500);
        Thread thread = new Thread(this::serve, "WifiDevice");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[2048];
        while (running) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                byte[] frame = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
                if (frame.length < 9 + 16 || frame[0] != 0x5A || frame[1] != 0x5A) {
                    continue;
                }
                int command = frame[3];
                byte[][] keyIv = command == 1 ? hotspotKey() : randomKey();
                if (keyIv == null) {
                    continue;
                }
                JSONObject request = new JSONObject(decrypt(frame, keyIv[0], keyIv[1]));
                JSONObject answer;
                if (command == 1) {
                    byte[] bytes = new byte[32];
                    new SecureRandom().nextBytes(bytes);
                    random = hex(bytes);
                    answer = new JSONObject().put("Random", random);
                } else if (command == 2) {
                    answer = new JSONObject().put("Command", "Get").put("Code", "0").put("DeviceId", deviceId)
                            .put("ProductKey", productKey).put("WiFiCloud", "3");
                    keyIv = randomKey();
                } else if (command == 3 && "Apconfig".equals(request.optString("Command"))) {
                    ssid = request.optString("Ssid");
                    password = request.optString("Password");
                    answer = new JSONObject().put("Code", "0");
                } else {
                    continue;
                }
                byte[] reply = encrypt(command, answer.toString(), keyIv[0], keyIv[1]);
                socket.send(new DatagramPacket(reply, reply.length, packet.getAddress(), packet.getPort()));
            } catch (SocketTimeoutException timeout) {
                // poll running again
            } catch (Exception e) {
                if (!running) {
                    break;
                }
            }
        }
    }

    /** Key and iv of the first exchange: both the MD5 of the hotspot name and "nm123##&". */
    private byte[][] hotspotKey() throws Exception {
        byte[] key = md5((hotspotSsid + "nm123##&").getBytes(StandardCharsets.UTF_8));
        return new byte[][]{key, key};
    }

    /** After the random: key from its last 32 hex digits, iv from its first 32. */
    private byte[][] randomKey() {
        if (random == null) {
            return null;
        }
        return new byte[][]{unhex(random.substring(random.length() - 32)), unhex(random.substring(0, 32))};
    }

    private static String decrypt(byte[] frame, byte[] key, byte[] iv) throws Exception {
        int length = (frame[7] & 0xFF) | (frame[8] & 0xFF) << 8;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] plain = cipher.doFinal(Arrays.copyOfRange(frame, 9, 9 + length));
        if (!Arrays.equals(md5(plain), Arrays.copyOfRange(frame, 9 + length, 9 + length + 16))) {
            throw new IllegalArgumentException("md5 mismatch");
        }
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] encrypt(int command, String json, byte[] key, byte[] iv) throws Exception {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain);
        byte[] frame = new byte[9 + body.length + 16];
        frame[0] = 0x5A;
        frame[1] = 0x5A;
        frame[2] = 0x01;
        frame[3] = (byte) command;
        frame[4] = (byte) 0x80;
        frame[5] = 0x01;
        frame[7] = (byte) body.length;
        System.arraycopy(body, 0, frame, 9, body.length);
        System.arraycopy(md5(plain), 0, frame, 9 + body.length, 16);
        return frame;
    }

    private static byte[] md5(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    private static byte[] unhex(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    @Override
    public void close() {
        running = false;
        socket.close();
    }
}
