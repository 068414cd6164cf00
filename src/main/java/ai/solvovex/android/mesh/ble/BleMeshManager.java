package ai.solvovex.android.mesh.ble;

import java.util.UUID;
import java.util.function.BiConsumer;

import meshnodes.MeshNodes;

/**
 * The GATT link to one node (by mac) for data and firmware writes. The radio below it is the
 * stand-in in stubs/meshnodes.
 */
public class BleMeshManager {

    private final String mac;

    private final int address;

    private boolean connected;

    /** Receives the node's notifications: the characteristic and its value. */
    public BiConsumer<UUID, byte[]> notificationListener;

    public BleMeshManager(String mac, int address) {
        this.mac = mac;
        this.address = address;
    }

    /**
     * Connects when the node is on air; returns whether it is.
     */
    public boolean connect() {
        connected = mac != null ? MeshNodes.getInstance().findByMac(mac) != null : address > 0;
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Writes the request to its characteristic, reports the result to the request's callback and
     * hands on the node's answer as a notification of that characteristic.
     */
    public void sendOtaPdu(GattRequest request) {
        byte[] answer = connected ? MeshNodes.getInstance().writeData(mac, request.data) : null;
        if (request.callback != null) {
            if (answer != null) {
                request.callback.success(request, null);
            } else {
                request.callback.error(request, "not connected");
            }
        }
        if (answer != null && notificationListener != null) {
            notificationListener.accept(request.characteristicUUID, answer);
        }
    }

    /**
     * Writes a PDU to the node's OTA characteristic; returns what the node notifies back, or null.
     */
    public byte[] writeOta(byte[] pdu) {
        return connected ? MeshNodes.getInstance().otaWrite(mac, address, pdu) : null;
    }
}
