package landevices;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * STAND-IN (not the project's code): a Wi-Fi device in ESPTouch smartconfig mode, played on this
 * machine. It listens on setting "esptouch.port" (default 7001) and reads the router's SSID,
 * password and BSSID from the lengths of the datagrams that the ESPTouch stand-in sends (after the
 * guide lengths 515..512, byte i is length - 516 - 256 * (i % 8)), checks their xor, keeps them in
 * ssid and password, and answers the sender on setting "esptouch.listenPort" (default 18266) with
 * [ssid length + password length, its bssid, its address 127.0.0.1]; then, as it joins the router and
 * reports to its cloud, joined is told its id (its bssid in lower-case hex).
 */
public final class EspTouchDevice implements AutoCloseable {
    public final byte[] bssid;
    public volatile String ssid;
    public volatile String password;
    public volatile java.util.function.Consumer<String> joined = id -> { };

    private final DatagramSocket socket;
    private volatile boolean running = true;

    public EspTouchDevice(byte[] bssid) throws Exception {
        this.bssid = bssid;
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(Integer.getInteger("esptouch.port", 7001)));
        socket.setSoTimeout(500);
        Thread thread = new Thread(this::listen, "EspTouchDevice");
        thread.setDaemon(true);
        thread.start();
    }

    private void listen() {
        byte[] buffer = new byte[4096];
        byte[] payload = new byte[256];
        int received = -1;
        int guide = 515;
        while (running) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException timeout) {
                continue;
            } catch (Exception e) {
                break;
            }
            int length = packet.getLength();
            if (length >= 512 && length <= 515) {
                // guide datagrams start a new round
                guide = length == 515 ? 514 : length == guide ? guide - 1 : 515;
                received = guide == 511 ? 0 : -1;
                continue;
            }
            if (received < 0 || received >= payload.length) {
                continue;
            }
            payload[received] = (byte) (length - 516 - 256 * (received % 8));
            received++;
            int ssidLength = payload[0] & 0xFF;
            int total = received >= 2 ? 2 + ssidLength + (payload[1] & 0xFF) + 6 + 1 : Integer.MAX_VALUE;
            if (received == total && take(payload, total, packet)) {
                received = -1;
            }
        }
    }

    private boolean take(byte[] payload, int total, DatagramPacket from) {
        byte check = 0;
        for (int i = 0; i < total - 1; i++) {
            check ^= payload[i];
        }
        if (check != payload[total - 1]) {
            return false;
        }
        int ssidLength = payload[0] & 0xFF;
        int pwdLength = payload[1] & 0xFF;
        ssid = new String(payload, 2, ssidLength, StandardCharsets.UTF_8);
        password = new String(payload, 2 + ssidLength, pwdLength, StandardCharsets.UTF_8);
        byte[] answer = new byte[11];
        answer[0] = (byte) (ssidLength + pwdLength);
        System.arraycopy(bssid, 0, answer, 1, 6);
        answer[7] = 127;
        answer[10] = 1;
        try {
            socket.send(new DatagramPacket(answer, answer.length, from.getAddress(), Integer.getInteger("esptouch.listenPort", 18266)));
        } catch (Exception ignored) {
            return false;
        }
        StringBuilder id = new StringBuilder();
        for (byte b : bssid) {
            id.append(String.format("%02x", b & 0xFF));
        }
        joined.accept(id.toString());
        return true;
    }

    @Override
    public void close() {
        running = false;
        socket.close();
    }
}
