package meshnodes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN (not the project's code): the BLE radio and the mesh nodes (lights and switches) that
 * the app talks to. No real radio or device firmware is rebuilt. Unprovisioned nodes advertise the
 * mesh provisioning service; once provisioned into a network they take the vendor and SIG messages
 * that BleMeshController hands down and answer each with the status that the app parses, computed
 * from what was sent and from the node's state (on/off channels, attribute values, groups).
 *
 * The nodes it starts with: system property "meshnodes.unprovisioned" (default 3) unprovisioned
 * lights with macs A4:C1:38:00:00:01 and up.
 */
public final class MeshNodes {

    /** Vendor opcodes as the app sends and parses them. */
    public static final int OP_ATTR_GET = 0x09F9D0;
    public static final int OP_ATTR_SET = 0x09F9D1;
    public static final int OP_ATTR_SET_UNACK = 0x09F9D2;
    public static final int OP_ATTR_STATUS = 0xD3F909;

    /** SIG Generic OnOff. */
    public static final int OP_ONOFF_GET = 0x8201;
    public static final int OP_ONOFF_SET = 0x8202;
    public static final int OP_ONOFF_SET_UNACK = 0x8203;
    public static final int OP_ONOFF_STATUS = 0x8204;

    /** Node type byte at the head of the advertised uuid: 03 a light, 02 a Wi-Fi gateway. */
    public static final int TYPE_LIGHT = 0x03;
    public static final int TYPE_GATEWAY = 0x02;

    /** The MTU the nodes agree to on a GATT link. */
    public static final int MTU = 247;

    /** Receives what the nodes send back: source, destination, opcode and parameters. */
    public interface Listener {
        void onAccessMessage(int src, int dst, int opCode, byte[] params);
    }

    /** One advertisement seen on air. */
    public static final class Advertisement {
        public final String mac;
        public final int rssi;
        public final byte[] scanRecord;

        Advertisement(String mac, int rssi, byte[] scanRecord) {
            this.mac = mac;
            this.rssi = rssi;
            this.scanRecord = scanRecord;
        }
    }

    /** One device on the air. */
    public static final class Node {
        public final String mac;
        public final byte[] uuid;
        public final int channels;
        public byte[] netKey;
        public byte[] deviceKey;
        public int address;
        public int rssi = -55;
        public final int[] onOff;
        public final Map<Integer, byte[]> attributes = new HashMap<>();
        public final Set<Integer> groups = new LinkedHashSet<>();
        public byte[] version = {1, 0, 2};
        /** What a copy wrote over GATT: the base parameters and the scene entries. */
        public byte[] baseParams;
        public final List<byte[]> scenes = new ArrayList<>();
        /** Packets of a firmware image received so far over the OTA characteristic. */
        public int otaPackets;

        Node(String mac, byte[] uuid, int channels) {
            this.mac = mac;
            this.uuid = uuid;
            this.channels = channels;
            this.onOff = new int[channels];
        }

        public boolean isProvisioned() {
            return deviceKey != null;
        }

        boolean owns(int dst) {
            return (dst >= address && dst < address + channels) || groups.contains(dst) || dst == 0xFFFF;
        }
    }

    private static MeshNodes instance;

    private final List<Node> nodes = new ArrayList<>();

    private Listener listener;

    private Node proxy;

    public static synchronized MeshNodes getInstance() {
        if (instance == null) {
            instance = new MeshNodes();
            int count = Integer.getInteger("meshnodes.unprovisioned", 3);
            for (int i = 1; i <= count; i++) {
                instance.addNode(String.format(Locale.US, "A4:C1:38:00:00:%02X", i), TYPE_LIGHT, 0x00000101, 1);
            }
        }
        return instance;
    }

    /** Starts over with no nodes at all. */
    public static synchronized void reset() {
        instance = new MeshNodes();
    }

    /**
     * Adds an unprovisioned node. Its 16-byte uuid is the type byte, the company id F9 09, a config
     * byte, the product id (4 bytes, little-endian), then the mac reversed and two zero bytes.
     */
    public synchronized Node addNode(String mac, int type, int productId, int channels) {
        byte[] macBytes = macBytes(mac);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.put((byte) type).put((byte) 0xF9).put((byte) 0x09).put((byte) 0x01).putInt(productId);
        for (int i = macBytes.length - 1; i >= 0; i--) {
            uuid.put(macBytes[i]);
        }
        Node node = new Node(mac, uuid.array(), channels);
        nodes.add(node);
        return node;
    }

    /** Adds a node that is already in the network, as the cloud lists it. */
    public synchronized Node addProvisionedNode(String mac, byte[] netKey, int address, byte[] deviceKey, int channels) {
        Node node = addNode(mac, TYPE_LIGHT, 0x00000101, channels);
        node.netKey = netKey;
        node.address = address;
        node.deviceKey = deviceKey;
        return node;
    }

    public synchronized List<Node> getNodes() {
        return new ArrayList<>(nodes);
    }

    public synchronized Node findByMac(String mac) {
        for (Node node : nodes) {
            if (node.mac.equalsIgnoreCase(mac)) {
                return node;
            }
        }
        return null;
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Unprovisioned nodes advertise the provisioning service (0x1827) with their uuid; provisioned
     * ones the proxy service (0x1828) with their unicast address.
     */
    public synchronized List<Advertisement> scan(boolean provisioned) {
        List<Advertisement> out = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isProvisioned() != provisioned) {
                continue;
            }
            byte[] serviceData = provisioned
                    ? new byte[]{(byte) node.address, (byte) (node.address >> 8)}
                    : Arrays.copyOf(node.uuid, 18);
            int uuid16 = provisioned ? 0x1828 : 0x1827;
            ByteBuffer record = ByteBuffer.allocate(3 + 4 + 4 + serviceData.length).order(ByteOrder.LITTLE_ENDIAN);
            record.put((byte) 2).put((byte) 0x01).put((byte) 0x06);
            record.put((byte) 3).put((byte) 0x03).putShort((short) uuid16);
            record.put((byte) (3 + serviceData.length)).put((byte) 0x16).putShort((short) uuid16).put(serviceData);
            out.add(new Advertisement(node.mac, node.rssi, record.array()));
        }
        return out;
    }

    /**
     * Provisions the node with this mac into the network when the auth key is the one the cloud
     * hands out for its uuid (see cloudserver.MeshRoutes.authKey). Returns the device key both sides
     * derive (SHA-256 of net key, uuid and auth key, first 16 bytes), or null when there is no such
     * unprovisioned node or the auth key is wrong.
     */
    public synchronized byte[] provision(String mac, byte[] netKey, int unicastAddress, byte[] authKey) {
        Node node = findByMac(mac);
        if (node == null || node.isProvisioned() || !Arrays.equals(authKey, expectedAuthKey(node))) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(netKey);
            digest.update(node.uuid);
            digest.update(authKey);
            node.deviceKey = Arrays.copyOf(digest.digest(), 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        node.netKey = netKey;
        node.address = unicastAddress;
        return node.deviceKey.clone();
    }

    /**
     * Logs in to the strongest provisioned node of the network as the proxy; returns its address,
     * or 0 when none is in range.
     */
    public synchronized int connectProxy(byte[] netKey) {
        proxy = null;
        for (Node node : nodes) {
            if (node.isProvisioned() && Arrays.equals(node.netKey, netKey)
                    && (proxy == null || node.rssi > proxy.rssi)) {
                proxy = node;
            }
        }
        return proxy == null ? 0 : proxy.address;
    }

    /** Logs in through the node with this mac (a GATT link to it); its address, or 0. */
    public synchronized int connectProxy(byte[] netKey, String mac) {
        Node node = findByMac(mac);
        if (node == null || !node.isProvisioned() || !Arrays.equals(node.netKey, netKey)) {
            return 0;
        }
        proxy = node;
        return node.address;
    }

    public synchronized void disconnectProxy() {
        proxy = null;
    }

    public synchronized int getProxyRssi() {
        return proxy == null ? -127 : proxy.rssi;
    }

    /**
     * Delivers one access message through the proxy to every node of the network that owns dst;
     * each answers through the listener. Nothing is delivered without a proxy.
     */
    public void send(byte[] netKey, int src, int dst, int opCode, byte[] params) {
        List<byte[]> replies = new ArrayList<>();
        List<Integer> sources = new ArrayList<>();
        List<Integer> opcodes = new ArrayList<>();
        Listener out;
        synchronized (this) {
            out = listener;
            if (proxy == null) {
                return;
            }
            for (Node node : new ArrayList<>(nodes)) {
                if (!node.isProvisioned() || !Arrays.equals(node.netKey, netKey) || !node.owns(dst)) {
                    continue;
                }
                int element = dst >= node.address && dst < node.address + node.channels ? dst : node.address;
                if (opCode == OP_ONOFF_GET || opCode == OP_ONOFF_SET || opCode == OP_ONOFF_SET_UNACK) {
                    if (opCode != OP_ONOFF_GET) {
                        setChannel(node, element, params[0] & 0xFF);
                    }
                    if (opCode != OP_ONOFF_SET_UNACK) {
                        sources.add(element);
                        opcodes.add(OP_ONOFF_STATUS);
                        replies.add(new byte[]{(byte) node.onOff[element - node.address]});
                    }
                } else if (opCode == OP_ATTR_GET || opCode == OP_ATTR_SET || opCode == OP_ATTR_SET_UNACK) {
                    byte[] reply = vendor(node, element, opCode, params);
                    if (reply != null && opCode != OP_ATTR_SET_UNACK) {
                        sources.add(element);
                        opcodes.add(OP_ATTR_STATUS);
                        replies.add(reply);
                    }
                }
            }
        }
        if (out != null) {
            for (int i = 0; i < replies.size(); i++) {
                out.onAccessMessage(sources.get(i), src, opcodes.get(i), replies.get(i));
            }
        }
    }

    /** Opcodes on the OTA characteristic, little-endian on air. */
    public static final int OTA_VERSION = 0xFF00;
    public static final int OTA_DATA = 0xFF01;
    public static final int OTA_END = 0xFF02;
    public static final int OTA_DONE = 0xFF05;
    public static final int OTA_RESUME = 0xFF06;

    /**
     * A write to the OTA characteristic of the node with this mac (or, without one, this address);
     * returns the node's notification, or null. OTA_VERSION: the node answers with the packet index
     * to go on from, the version's length and bytes. OTA_DATA (index, data): the node keeps the
     * packet it expects next. OTA_END (packet count): with every packet in, the node takes the image,
     * its version goes up and it confirms with OTA_DONE. Otherwise it asks with OTA_RESUME for the
     * packet it expects.
     */
    public synchronized byte[] otaWrite(String mac, int address, byte[] pdu) {
        for (Node node : nodes) {
            if ((mac != null && node.mac.equalsIgnoreCase(mac)) || (mac == null && node.address == address)) {
                int opCode = (pdu[0] & 0xFF) | ((pdu[1] & 0xFF) << 8);
                int index = pdu.length > 3 ? (pdu[2] & 0xFF) | ((pdu[3] & 0xFF) << 8) : 0;
                if (opCode == OTA_VERSION) {
                    byte[] report = Arrays.copyOf(new byte[]{0x00, (byte) 0xFF, (byte) node.otaPackets,
                            (byte) node.version.length}, 4 + node.version.length);
                    System.arraycopy(node.version, 0, report, 4, node.version.length);
                    return report;
                } else if (opCode == OTA_DATA && index == node.otaPackets) {
                    node.otaPackets++;
                    return null;
                } else if (opCode == OTA_END && index == node.otaPackets && index > 0) {
                    node.otaPackets = 0;
                    node.version = new byte[]{node.version[0], node.version[1], (byte) (node.version[2] + 1)};
                    return new byte[]{0x05, (byte) 0xFF};
                }
                return new byte[]{0x06, (byte) 0xFF, (byte) node.otaPackets, (byte) (node.otaPackets >> 8)};
            }
        }
        return null;
    }

    /**
     * A data write on the node's OTA characteristic: the attribute (little-endian) and its data.
     * The node keeps the copied base parameters (0xFF82), joins the groups of a group page (0xFF81:
     * total, first index, then each address) and keeps the entries of a scene page (0xFF80: total,
     * first index, then 7-byte entries, or 10-byte ones led by 0xE0/0xE1). It answers with the
     * attribute and the page's first index; null when there is no such node.
     */
    public synchronized byte[] writeData(String mac, byte[] data) {
        Node node = findByMac(mac);
        if (node == null || data == null || data.length < 2) {
            return null;
        }
        int attr = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
        if (attr == 0xFF82) {
            node.baseParams = Arrays.copyOfRange(data, 2, data.length);
        } else if (attr == 0xFF81) {
            for (int i = 4; i + 1 < data.length; i += 2) {
                node.groups.add((data[i] & 0xFF) | ((data[i + 1] & 0xFF) << 8));
            }
        } else if (attr == 0xFF80) {
            for (int i = 4; i < data.length; ) {
                int length = (data[i] & 0xF0) == 0xE0 ? 10 : 7;
                node.scenes.add(Arrays.copyOfRange(data, i, Math.min(i + length, data.length)));
                i += length;
            }
        }
        return new byte[]{data[0], data[1], data.length > 3 ? data[3] : 0};
    }

    /**
     * The uuid as the app reads it from the advertisement (bytes 1-2, 4-7 and 8-15 each reversed,
     * in hex), then the cloud's auth key for it.
     */
    public static byte[] expectedAuthKey(Node node) {
        byte[] u = node.uuid.clone();
        reverse(u, 1, 3);
        reverse(u, 4, 8);
        reverse(u, 8, 16);
        StringBuilder hex = new StringBuilder();
        for (byte b : u) {
            hex.append(String.format("%02X", b));
        }
        String key = cloudserver.MeshRoutes.authKey(hex.toString());
        byte[] out = new byte[key.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private static void reverse(byte[] b, int from, int to) {
        for (int i = from, j = to - 1; i < j; i++, j--) {
            byte t = b[i];
            b[i] = b[j];
            b[j] = t;
        }
    }

    private static void setChannel(Node node, int element, int value) {
        node.onOff[element - node.address] = value != 0 ? 1 : 0;
    }

    /**
     * A vendor attribute message: tid, attribute (one byte for 0xE0, 0xE1, 0xFE, 0xFF, else two,
     * little-endian), data. The status is tid, attribute, then the value below.
     */
    private static byte[] vendor(Node node, int element, int opCode, byte[] params) {
        int first = params[1] & 0xFF;
        boolean single = first == 0xFF || first == 0xFE || first == 0xE0 || first == 0xE1;
        int attrLen = single ? 1 : 2;
        int attr = single ? first : first | ((params[2] & 0xFF) << 8);
        byte[] data = Arrays.copyOfRange(params, 1 + attrLen, params.length);
        if (attr == 0xF090) {
            // active heartbeat: the node answers with the heartbeat status (0x2001) and its channels
            return new byte[]{params[0], 0x01, 0x20, status(node)[0]};
        }
        byte[] value;
        if (opCode == OP_ATTR_GET) {
            value = get(node, element, attr, data);
        } else {
            value = set(node, element, attr, data);
        }
        if (value == null) {
            return null;
        }
        byte[] status = new byte[1 + attrLen + value.length];
        System.arraycopy(params, 0, status, 0, 1 + attrLen);
        System.arraycopy(value, 0, status, 1 + attrLen, value.length);
        return status;
    }

    private static byte[] set(Node node, int element, int attr, byte[] data) {
        switch (attr) {
            case 0x2000: // on/off: value, channel (1-based, 0 or 0xFF for all)
                int index = data.length > 1 ? data[1] & 0xFF : 0;
                for (int i = 0; i < node.channels; i++) {
                    if (index == 0xFF || (index == 0 ? node.address + i == element : index - 1 == i)) {
                        node.onOff[i] = data[0] != 0 ? 1 : 0;
                    }
                }
                return data;
            case 0x8002: // group add: two 16-bit words, the group address among them
            case 0x8003: // group delete
            case 0x8009: {
                int group = groupIn(data);
                if (attr == 0x8003) {
                    node.groups.remove(group);
                } else {
                    node.groups.add(group);
                }
                return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                        .putShort((short) element).putShort((short) group).array();
            }
            case 0x8008: { // group modify: old, new
                int oldGroup = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
                int newGroup = (data[2] & 0xFF) | ((data[3] & 0xFF) << 8);
                if (node.groups.remove(oldGroup)) {
                    node.groups.add(newGroup);
                }
                return data;
            }
            case 0x8000: // network info for a gateway: code 0 (taken), cloud flag 1
                return new byte[]{0, 1, 0};
            case 0x8001: // reset: the node leaves the network
                node.deviceKey = null;
                node.netKey = null;
                node.groups.clear();
                return data;
            default:
                node.attributes.put(attr, data);
                return data;
        }
    }

    private static byte[] get(Node node, int element, int attr, byte[] data) {
        switch (attr) {
            case 0x0001:
                return node.version.clone();
            case 0x2000:
                return new byte[]{(byte) node.onOff[element - node.address], (byte) (element - node.address + 1)};
            case 0x1007:
            case 0x1008:
                return status(node);
            case 0x1053: {
                byte[] status = status(node);
                byte[] out = Arrays.copyOf(node.version, 3 + status.length);
                System.arraycopy(status, 0, out, 3, status.length);
                return out;
            }
            default:
                byte[] value = node.attributes.get(attr);
                return value == null ? new byte[0] : value.clone();
        }
    }

    /** Channel states as a bit mask, then the stored brightness (0 when never set). */
    private static byte[] status(Node node) {
        int mask = 0;
        for (int i = 0; i < node.channels; i++) {
            mask |= node.onOff[i] << i;
        }
        byte[] lum = node.attributes.get(0x1001);
        return new byte[]{(byte) mask, lum == null || lum.length == 0 ? 0 : lum[0]};
    }

    /** The group address is the first of the two words that lies in the group range. */
    private static int groupIn(byte[] data) {
        int a = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
        int b = data.length > 3 ? (data[2] & 0xFF) | ((data[3] & 0xFF) << 8) : 0;
        return a >= 0xC000 ? a : b;
    }

    private static byte[] macBytes(String mac) {
        String[] parts = mac.split(":");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return out;
    }
}
