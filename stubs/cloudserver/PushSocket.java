package cloudserver;

import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN (part of the cloud stand-in, see CloudServer): the cloud's push web socket on the
 * cloud's own port. The JDK's HTTP server can't switch a connection to a web socket, so this
 * listens on the public port: a request to upgrade at
 * britetro/device/message/push/&lt;pushAppKey&gt;/&lt;accessToken&gt; with a token the cloud issued
 * is answered here (101, then text frames {"body": push} for that token's account, pongs to pings),
 * and every other connection is handed on, byte for byte, to the HTTP server behind it.
 */
public class PushSocket {
    private static final Pattern PATH = Pattern.compile("^GET /britetro/device/message/push/[^/ ]+/([^/? ]+)[ ?]");

    private final CloudServer cloud;
    private final ServerSocket front;
    private final int backPort;
    /** Open push sockets, each with the account its token names. */
    private final Map<Socket, String> open = new ConcurrentHashMap<>();

    PushSocket(CloudServer cloud, int port, int backPort) throws IOException {
        this.cloud = cloud;
        this.backPort = backPort;
        front = new ServerSocket();
        front.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        daemon(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    daemon(() -> serve(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    int port() {
        return front.getLocalPort();
    }

    /** Sends a push to every socket the account has open; returns how many got it. */
    public int send(String account, String push) {
        JsonObject frame = new JsonObject();
        frame.addProperty("body", push);
        int sent = 0;
        for (Map.Entry<Socket, String> socket : open.entrySet()) {
            if (socket.getValue().equals(account) && write(socket.getKey(), 0x81, frame.toString().getBytes(StandardCharsets.UTF_8))) {
                sent++;
            }
        }
        return sent;
    }

    /** How many push sockets the account has open. */
    public long openFor(String account) {
        return open.values().stream().filter(account::equals).count();
    }

    void stop() {
        close(front);
        for (Socket socket : open.keySet()) {
            close(socket);
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            // the request line and headers, up to the blank line
            for (int b, blank = 0; blank < 4 && (b = in.read()) >= 0; blank = b == "\r\n\r\n".charAt(blank) ? blank + 1 : b == '\r' ? 1 : 0) {
                head.write(b);
            }
            String request = head.toString(StandardCharsets.ISO_8859_1);
            Matcher path = PATH.matcher(request);
            Matcher key = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)").matcher(request);
            if (path.find() && key.find() && request.toLowerCase(Locale.ROOT).contains("upgrade: websocket")) {
                String account = cloud.tokens.get(path.group(1));
                OutputStream out = client.getOutputStream();
                if (account == null) {
                    out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    close(client);
                    return;
                }
                byte[] accept = MessageDigest.getInstance("SHA-1").digest((key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                        + Base64.getEncoder().encodeToString(accept) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                open.put(client, account);
                readFrames(client, in);
                return;
            }
            Socket back = new Socket(InetAddress.getLoopbackAddress(), backPort);
            back.getOutputStream().write(head.toByteArray());
            daemon(() -> pump(back, client, null));
            pump(client, back, in);
        } catch (Exception e) {
            close(client);
        }
    }

    /** Reads the app's frames until it closes: a ping gets its pong, a close is answered. */
    private void readFrames(Socket client, InputStream in) throws IOException {
        try {
            for (int first; (first = in.read()) >= 0; ) {
                int second = in.read();
                long length = second & 0x7f;
                int extra = length == 126 ? 2 : length == 127 ? 8 : 0;
                if (extra > 0) {
                    length = 0;
                }
                for (int i = 0; i < extra; i++) {
                    length = (length << 8) | in.read();
                }
                byte[] mask = (second & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) length);
                for (int i = 0; mask != null && i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = first & 0x0f;
                if (opcode == 0x8) {
                    write(client, 0x88, payload);
                    break;
                } else if (opcode == 0x9) {
                    write(client, 0x8A, payload);
                }
            }
        } finally {
            open.remove(client);
            close(client);
        }
    }

    /** One unmasked frame from the server, as RFC 6455 has them. */
    private static boolean write(Socket socket, int head, byte[] payload) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(head);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length <= 0xffff) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xff);
        } else {
            frame.write(127);
            frame.writeBytes(java.nio.ByteBuffer.allocate(8).putLong(payload.length).array());
        }
        frame.writeBytes(payload);
        try {
            synchronized (socket) {
                socket.getOutputStream().write(frame.toByteArray());
                socket.getOutputStream().flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void pump(Socket from, Socket to, InputStream in) {
        try {
            (in != null ? in : from.getInputStream()).transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // either side went away
        } finally {
            close(from);
            close(to);
        }
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run, "cloud-stand-in-front");
        thread.setDaemon(true);
        thread.start();
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
