package app.udp;

import android.os.Handler;
import android.os.Looper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * Listens on port (bound once it is set, again when it changes) and hands every datagram to
 * callback as a UdpResult. It runs while running is set; message 2 to handler ends it.
 */
public class UdpReceiver extends Thread {
    public volatile int port;
    public volatile long timeoutMillis;
    public volatile UdpCallback callback;
    public volatile boolean running = true;
    public volatile DatagramSocket socket;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 2) {
            interrupt();
        }
        return true;
    });

    public UdpReceiver() {
        super("UdpReceiver");
        setDaemon(true);
    }

    /** Whether a datagram sent to port now reaches this receiver (or no port is set). */
    public boolean isListening() {
        DatagramSocket s = socket;
        return port <= 0 || (s != null && s.getLocalPort() == port);
    }

    @Override
    public void run() {
        byte[] buffer = new byte[2048];
        long lastReceive = System.currentTimeMillis();
        while (running && !isInterrupted()) {
            try {
                if (port <= 0) {
                    Thread.sleep(10);
                    continue;
                }
                if (socket == null || socket.getLocalPort() != port) {
                    if (socket != null) {
                        socket.close();
                    }
                    socket = new DatagramSocket(null);
                    socket.setReuseAddress(true);
                    socket.bind(new InetSocketAddress(port));
                    lastReceive = System.currentTimeMillis();
                }
                // polls every second so that a new port is picked up; timeoutMillis without data is an error
                socket.setSoTimeout(1000);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                    lastReceive = System.currentTimeMillis();
                } catch (SocketTimeoutException timeout) {
                    if (timeoutMillis > 0 && System.currentTimeMillis() - lastReceive > timeoutMillis) {
                        lastReceive = System.currentTimeMillis();
                        throw timeout;
                    }
                    continue;
                }
                UdpResult result = new UdpResult();
                result.data = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
                UdpCallback cb = callback;
                if (cb != null) {
                    cb.onResult(result);
                }
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                UdpCallback cb = callback;
                if (cb != null) {
                    cb.onError(e);
                }
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    break;
                }
            }
        }
        if (socket != null) {
            socket.close();
        }
    }
}
