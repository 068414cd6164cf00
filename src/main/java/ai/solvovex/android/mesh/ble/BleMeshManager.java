package ai.solvovex.android.mesh.ble;

import meshnodes.MeshNodes;

/**
 * The GATT link to one node (by mac) for data and firmware writes. The radio below it is the
 * stand-in in stubs/meshnodes.
 */
public class BleMeshManager {

    private final String mac;

    private final int address;

    private boolean connected;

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
     * Writes the request to its characteristic and reports the result to the request's callback.
     */
    public void sendOtaPdu(GattRequest request) {
        if (request.callback == null) {
            return;
        }
        if (connected) {
            request.callback.success(request, null);
        } else {
            request.callback.error(request, "not connected");
        }
    }

    /**
     * Writes a PDU to the node's OTA characteristic; returns what the node notifies back, or null.
     */
    public byte[] writeOta(byte[] pdu) {
        return connected ? MeshNodes.getInstance().otaWrite(mac, address, pdu) : null;
    }
}
