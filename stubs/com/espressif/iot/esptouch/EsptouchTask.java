package com.espressif.iot.esptouch;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN (ESPTouch library, not served by a registry; own code, not the maker's): sends the
 * router's SSID, BSSID and password to devices in smartconfig mode as the lengths of UDP
 * datagrams (four guide datagrams of 515..512 bytes, then each byte b of [ssid length, password
 * length, ssid, password, bssid, xor of all of them] at position i as a datagram of
 * 516 + 256 * (i % 8) + b bytes), again and again, to setting "esptouch.target" (default
 * 255.255.255.255 when broadcasting, else 234.100.100.100) port "esptouch.port" (7001). A device
 * that took them answers on port "esptouch.listenPort" (18266) with [ssid length + password length,
 * its 6-byte bssid, its 4-byte address]. Runs for setting "esptouch.timeoutMillis" (60000) at most.
 */
public class EsptouchTask implements IEsptouchTask {
    private final byte[] payload;
    private final int expectedFirstByte;
    private boolean broadcast = true;
    private IEsptouchListener listener;
    private volatile boolean cancelled;

    public EsptouchTask(byte[] ssid, byte[] bssid, byte[] password, Context context) {
        payload = new byte[2 + ssid.length + password.length + bssid.length + 1];
        payload[0] = (byte) ssid.length;
        payload[1] = (byte) password.length;
        System.arraycopy(ssid, 0, payload, 2, ssid.length);
        System.arraycopy(password, 0, payload, 2 + ssid.length, password.length);
        System.arraycopy(bssid, 0, payload, 2 + ssid.length + password.length, bssid.length);
        byte check = 0;
        for (int i = 0; i < payload.length - 1; i++) {
            check ^= payload[i];
        }
        payload[payload.length - 1] = check;
        expectedFirstByte = (ssid.length + password.length) & 0xFF;
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectCount) {
        // This stub runs on whatever thread calls it and blocks that thread for up to the timeout.
        // The library throws when the task is run on the main thread.
        List<IEsptouchResult> results = new ArrayList<>();
        String target = System.getProperty("esptouch.target", broadcast ? "255.255.255.255" : "234.100.100.100");
        int port = Integer.getInteger("esptouch.port", 7001);
        long deadline = System.currentTimeMillis() + Long.getLong("esptouch.timeoutMillis", 60000L);
        try (DatagramSocket sender = new DatagramSocket(); DatagramSocket receiver = new DatagramSocket(null)) {
            receiver.setReuseAddress(true);
            receiver.bind(new InetSocketAddress(Integer.getInteger("esptouch.listenPort", 18266)));
            receiver.setSoTimeout(100);
            sender.setBroadcast(true);
            InetAddress address = InetAddress.getByName(target);
            byte[] buffer = new byte[64];
            // With expectCount of zero or less, this loop never runs, so nothing is sent and one
            // failed result comes back at once. The library treats such a count as no limit and
            // keeps collecting until the timeout.
            while (!cancelled && results.size() < expectCount && System.currentTimeMillis() < deadline) {
                for (int guide = 515; guide >= 512; guide--) {
                    sender.send(new DatagramPacket(new byte[guide], guide, address, port));
                }
                for (int i = 0; i < payload.length && !cancelled; i++) {
                    int length = 516 + 256 * (i % 8) + (payload[i] & 0xFF);
                    sender.send(new DatagramPacket(new byte[length], length, address, port));
                }
                DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                try {
                    receiver.receive(answer);
                } catch (SocketTimeoutException timeout) {
                    continue;
                }
                if (answer.getLength() >= 11 && (buffer[0] & 0xFF) == expectedFirstByte) {
                    StringBuilder bssid = new StringBuilder();
                    for (int i = 1; i <= 6; i++) {
                        bssid.append(String.format("%02x", buffer[i] & 0xFF));
                    }
                    byte[] ip = {buffer[7], buffer[8], buffer[9], buffer[10]};
                    Result result = new Result(true, false, bssid.toString(), InetAddress.getByAddress(ip));
                    results.add(result);
                    if (listener != null) {
                        listener.onEsptouchResultAdded(result);
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (results.isEmpty()) {
            results.add(new Result(false, cancelled, null, null));
        }
        return results;
    }

    @Override
    public void interrupt() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    private static final class Result implements IEsptouchResult {
        private final boolean suc;
        private final boolean cancelled;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, boolean cancelled, String bssid, InetAddress address) {
            this.suc = suc;
            this.cancelled = cancelled;
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
