package ai.solvovex.android.mesh.callback;

import ai.solvovex.android.mesh.transport.ApplicationStatusMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;

import java.util.UUID;

/**
 * Mesh events, each with an empty default so that a listener overrides only what it needs.
 * BleMeshController calls them on the main thread.
 */
public abstract class SimpleMeshCallBack {

    /**
     * The proxy link (address 0 or the proxy's address) or one node came up or went down.
     */
    public void onConnectChanged(int address, boolean isConnected) {
    }

    public void onGattConnectResult(boolean success) {
    }

    /**
     * A SIG model status from source to destination.
     */
    public void onSigStatusMessage(int source, int destination, ApplicationStatusMessage message) {
    }

    public void onVendorStatusMessage(int source, VendorStatusMessage message) {
    }

    /**
     * A status that arrived through the cloud, as the JSON the React Native side reads.
     */
    public void onDeviceMeshRemoteMessage2Rn(String jsonMessage) {
    }

    /**
     * The provisioner's unicast address, sequence number and IV index changed.
     */
    public void onNetworkInfoUpdate(int unicastAddress, int sn, int iv) {
    }

    /**
     * A GATT notification that is not a mesh PDU, tagged with its characteristic.
     */
    public void onGattUnKnowMeshMessage(UUID characteristic, byte[] data) {
    }
}
