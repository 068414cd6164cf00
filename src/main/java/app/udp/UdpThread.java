package app.udp;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import ai.solvovex.app.britetro.MainApplication;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * LAN gateway discovery. Once UdpManager.startDiscovery has set callback, it broadcasts a search
 * frame to the gateways' port 8000 on the Wi-Fi broadcast address and hands every reply to
 * callback. A round with no reply posts message 10 to UdpManager's searchHandler, which counts the
 * retries and, after the third, holds message 11 for 30 s, during which no search is sent.
 */
public class UdpThread extends Thread {
    public static final String SEARCH_FRAME = "{\"method\":\"thing.service.ble.gateway.search\"}";
    public static final int GATEWAY_PORT = 8000;
    public static final int ROUND_MILLIS = 3000;
    public static final long ONLINE_REFRESH_MILLIS = 10000L;

    public volatile UdpCallback callback;

    public UdpThread() {
        super("UdpThread");
        setDaemon(true);
    }

    @Override
    public void run() {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            socket.setSoTimeout(ROUND_MILLIS);
            byte[] buffer = new byte[2048];
            while (!isInterrupted()) {
                UdpCallback cb = callback;
                UdpManager manager = UdpManager.SingletonHolder.instance;
                if (cb == null || manager.searchHandler.hasMessages(11)) {
                    Thread.sleep(1000);
                    continue;
                }
                byte[] frame = SEARCH_FRAME.getBytes();
                try {
                    socket.send(new DatagramPacket(frame, frame.length, InetAddress.getByName(getBroadcastAddress()), GATEWAY_PORT));
                } catch (Exception e) {
                    cb.onError(e);
                }
                boolean answered = false;
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(packet);
                    } catch (SocketTimeoutException timeout) {
                        break;
                    }
                    answered = true;
                    UdpResult result = new UdpResult();
                    result.data = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
                    cb.onResult(result);
                }
                if (answered) {
                    Thread.sleep(ONLINE_REFRESH_MILLIS);
                } else {
                    manager.searchHandler.sendEmptyMessage(10);
                }
            }
        } catch (Exception ignored) {
            // interrupted or no socket: discovery stops
        }
    }

    /** The Wi-Fi network's broadcast address, from the DHCP address and netmask. */
    public static String getBroadcastAddress() {
        WifiManager wifi = (WifiManager) MainApplication.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();
        int ip = wifi.getConnectionInfo().getIpAddress();
        return Formatter.formatIpAddress((ip & dhcp.netmask) | ~dhcp.netmask);
    }
}
