package landevices;

import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * STAND-IN (not the project's code): a gateway on the LAN, played on this machine. No gateway
 * firmware is rebuilt. It answers what the app sends over UDP:
 * - on its command port (setting "landevices.gateway.port", default 8000): the LAN link's search
 *   frame with its uuid, address and mesh net id, and each command frame (method, addr, rawdata)
 *   with the frame that the mesh node behind it reports, sent to the app's reply port (setting
 *   "landevices.gateway.replyPort", default 8001): an attribute set (opcode D1F909) is answered by
 *   the attribute status (D3F909) of the same attribute and value, any other method is
 *   acknowledged with its own frame, each after the mesh hop (MESH_HOP_MILLIS);
 * - on its discovery port (setting "landevices.gateway.discoveryPort", default 38889): the Zigbee
 *   and RS-485 gateway search {"Command":"Get"} with its id, model, address, mac and product key.
 * The address it reports is setting "landevices.gateway.ip" (default 127.0.0.1).
 */
public final class LanGateway implements AutoCloseable {
    public final String uuid;
    public final int netId;
    public final String gatewayId;
    public final String productKey;
    public final String ip = System.getProperty("landevices.gateway.ip", "127.0.0.1");
    public final int port = Integer.getInteger("landevices.gateway.port", 8000);
    public final int replyPort = Integer.getInteger("landevices.gateway.replyPort", 8001);
    public final int discoveryPort = Integer.getInteger("landevices.gateway.discoveryPort", 38889);
    /** How long a command takes to reach the mesh node behind the gateway and come back. */
    public static final long MESH_HOP_MILLIS = 100;

    private final DatagramSocket commandSocket;
    private final DatagramSocket discoverySocket;
    private volatile boolean running = true;

    public LanGateway(String uuid, int netId, String gatewayId, String productKey) throws Exception {
        this.uuid = uuid;
        this.netId = netId;
        this.gatewayId = gatewayId;
        this.productKey = productKey;
        commandSocket = bind(port);
        discoverySocket = bind(discoveryPort);
        start("LanGateway-command", commandSocket, true);
        start("LanGateway-discovery", discoverySocket, false);
    }

    private static DatagramSocket bind(int port) throws Exception {
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(port));
        socket.setSoTimeout(500);
        return socket;
    }

    private void start(String name, DatagramSocket socket, boolean command) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (running) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                    String text = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
                    JSONObject frame = new JSONObject(text);
                    if (command) {
                        onCommand(frame, packet);
                    } else if ("Get".equals(frame.optString("Command"))) {
                        JSONObject answer = new JSONObject()
                                .put("Command", "Get")
                                .put("GatewayId", gatewayId)
                                .put("GatewayModel", "GW-" + productKey)
                                .put("Ip", ip)
                                .put("Mac", macOf(gatewayId))
                                .put("Port", String.valueOf(port))
                                .put("ProductKey", productKey)
                                .put("gw_version", "1.0.0")
                                .put("pt_version", "1.0.0");
                        send(socket, answer, packet.getAddress(), packet.getPort());
                    }
                } catch (SocketTimeoutException timeout) {
                    // poll running again
                } catch (Exception e) {
                    if (!running) {
                        break;
                    }
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void onCommand(JSONObject frame, DatagramPacket packet) throws Exception {
        String method = frame.optString("method");
        if (method.endsWith(".search")) {
            JSONObject answer = new JSONObject().put("uuid", uuid).put("gatewayIp", ip).put("gatewayNetId", netId);
            send(commandSocket, answer, packet.getAddress(), packet.getPort());
            return;
        }
        // the frame goes to the mesh node behind the gateway and its answer comes back
        Thread.sleep(MESH_HOP_MILLIS);
        JSONObject answer = new JSONObject(frame.toString());
        String rawdata = frame.optString("rawdata");
        if (rawdata.toUpperCase().startsWith("D1F909")) {
            answer.put("rawdata", "D3F909" + rawdata.substring(6));
        }
        send(commandSocket, answer, packet.getAddress(), replyPort);
    }

    private static void send(DatagramSocket socket, JSONObject answer, InetAddress address, int port) throws Exception {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(bytes, bytes.length, address, port));
    }

    private static String macOf(String id) {
        int hash = id.hashCode();
        return String.format("02:00:%02X:%02X:%02X:%02X", (hash >> 24) & 0xFF, (hash >> 16) & 0xFF, (hash >> 8) & 0xFF, hash & 0xFF);
    }

    @Override
    public void close() {
        running = false;
        commandSocket.close();
        discoverySocket.close();
    }
}
