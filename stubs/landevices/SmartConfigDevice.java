package landevices;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN (not the project's code): a Wi-Fi device in fast-flash smartconfig mode, played on this
 * machine. No device firmware is rebuilt. It hears the app's broadcast on UDP port 8888 (the app's
 * setting "smartconfig.broadcast.ip" points it here) and reads the cipher text from the datagram
 * lengths: 1 starts a round, whose next length is the cipher text's size; 3 marks a byte, given as
 * its index + 7 and then its value + 100; 5 ends the round, whose next length is the bytes' sum + 100.
 * The text (AES-128-CFB, key and iv the MD5 of "ABKFnm123##&") holds the password's length, the
 * password, 3, the auth mode, two randoms and a checksum. The device keeps the password, answers the
 * sender with its SmartGatewaySetUpNet message and, as it joins the router and reports to the cloud,
 * tells joined its token: the upper-case MD5 of the password and the two randoms in hex.
 */
public final class SmartConfigDevice implements AutoCloseable {
    public final String deviceId;
    public final String productKey;
    public volatile String password;
    public volatile Consumer<String> joined = token -> { };

    private final DatagramSocket socket;
    private volatile boolean running = true;

    public SmartConfigDevice(String deviceId, String productKey) throws Exception {
        this.deviceId = deviceId;
        this.productKey = productKey;
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(8888));
        socket.setSoTimeout(500);
        Thread thread = new Thread(this::listen, "SmartConfigDevice");
        thread.setDaemon(true);
        thread.start();
    }

    private void listen() {
        byte[] buffer = new byte[1024];
        int[] values = new int[0];
        char expect = ' ';
        int index = 0;
        while (running && password == null) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException timeout) {
                continue;
            } catch (Exception e) {
                break;
            }
            int length = packet.getLength();
            if (length == 1 || length == 3 || length == 5) {
                expect = length == 1 ? 'S' : length == 3 ? 'I' : 'C';
            } else if (expect == 'S') {
                values = new int[length];
                java.util.Arrays.fill(values, -1);
                expect = ' ';
            } else if (expect == 'I' && length - 7 < values.length) {
                index = length - 7;
                expect = 'V';
            } else if (expect == 'V' && length >= 100) {
                values[index] = length - 100;
            } else if (expect == 'C') {
                expect = ' ';
                take(values, length - 100, packet);
            }
        }
    }

    private void take(int[] values, int check, DatagramPacket from) {
        byte[] cipherText = new byte[values.length];
        int sum = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] < 0) {
                return;
            }
            cipherText[i] = (byte) values[i];
            sum += cipherText[i];
        }
        try {
            if ((sum & 0xFF) != check || cipherText.length < 6) {
                return;
            }
            byte[] key = MessageDigest.getInstance("MD5").digest("ABKFnm123##&".getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            byte[] plain = cipher.doFinal(cipherText);
            int pwdLength = plain[0] & 0xFF;
            byte checksum = 0;
            for (int i = 0; i < pwdLength + 5; i++) {
                checksum += plain[i];
            }
            if (pwdLength + 6 != plain.length || checksum != plain[pwdLength + 5]) {
                return;
            }
            String heard = new String(plain, 1, pwdLength, StandardCharsets.UTF_8);
            String random = String.format("%02X%02X", plain[pwdLength + 3] & 0xFF, plain[pwdLength + 4] & 0xFF);
            StringBuilder token = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((heard + random).getBytes(StandardCharsets.UTF_8))) {
                token.append(String.format("%02X", b & 0xFF));
            }
            byte[] answer = ("{\"Command\":\"SmartGatewaySetUpNet\",\"Code\":\"0\",\"DeviceId\":\"" + deviceId
                    + "\",\"ProductKey\":\"" + productKey + "\"}").getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(answer, answer.length, from.getAddress(), from.getPort()));
            password = heard;
            joined.accept(token.toString());
        } catch (Exception ignored) {
            // not a whole round: wait for the next
        }
    }

    @Override
    public void close() {
        running = false;
        socket.close();
    }
}
