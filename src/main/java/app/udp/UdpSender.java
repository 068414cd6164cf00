package app.udp;

import android.os.Handler;
import android.os.Looper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Sends each queued frame to targetIp:targetPort, in queue order, and reports every send to
 * sendCallback. It runs while running is set; message 2 to handler ends it.
 */
public class UdpSender extends Thread {
    public final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    public volatile String targetIp;
    public volatile int targetPort;
    public volatile UdpSendCallback sendCallback;
    public volatile boolean running = true;
    public volatile DatagramSocket socket;
    /** Takes the replies: a frame waits, a second at most, until it listens on its port. */
    public volatile UdpReceiver replyReceiver;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 2) {
            interrupt();
        }
        return true;
    });

    public UdpSender() {
        super("UdpSender");
        setDaemon(true);
    }

    @Override
    public void run() {
        try (DatagramSocket socket = new DatagramSocket()) {
            this.socket = socket;
            while (running && !isInterrupted()) {
                byte[] data = queue.take();
                for (int i = 0; replyReceiver != null && !replyReceiver.isListening() && i < 100; i++) {
                    Thread.sleep(10);
                }
                String ip = targetIp;
                UdpSendCallback callback = sendCallback;
                try {
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), targetPort));
                    if (callback != null) {
                        callback.onResult(ip);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            }
        } catch (Exception ignored) {
            // interrupted or no socket: the sender stops
        }
    }
}
