package ai.solvovex.android.mesh.transport;

import java.util.HashMap;
import java.util.Map;

/**
 * A node in the network: its id, primary unicast address, device key and elements by address.
 */
public class ProvisionedMeshNode {

    private final String uuid;

    private final int unicastAddress;

    private final byte[] deviceKey;

    private final Map<Integer, Element> elements = new HashMap<>();

    private boolean simplifyProvision;

    public ProvisionedMeshNode(String uuid, int unicastAddress, byte[] deviceKey, Map<Integer, Element> elements) {
        this.uuid = uuid;
        this.unicastAddress = unicastAddress;
        this.deviceKey = deviceKey;
        if (elements != null) {
            this.elements.putAll(elements);
        }
    }

    public String getUuid() {
        return uuid;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public Map<Integer, Element> getElements() {
        return elements;
    }

    /**
     * True when the node was provisioned the short way (a shared auth key, no full key exchange).
     */
    public boolean isSimplifyProvision() {
        return simplifyProvision;
    }

    public void setSimplifyProvision(boolean simplifyProvision) {
        this.simplifyProvision = simplifyProvision;
    }
}
