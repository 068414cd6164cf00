/*
 * Holds one network's id, its network and application keys, this provisioner and the known nodes.
 * The constructor seeds each key list with exactly one key. getNetKey and getAppKey scan for a
 * matching key index and return null when none matches. getNode matches a node by its primary
 * address or by any element address it holds, and addNode keeps one node per primary address.
 */
package ai.solvovex.android.mesh;

import ai.solvovex.android.mesh.transport.ProvisionedMeshNode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network this phone works in: its id, keys, this provisioner and the known nodes.
 */
public class MeshNetwork {

    private final String meshUUID;

    private final List<NetworkKey> netKeys = new ArrayList<>();

    private final List<ApplicationKey> appKeys = new ArrayList<>();

    private final Provisioner provisioner;

    /**
     * Loops over a copy-on-write list see a snapshot, so nodes can be added or removed during
     * another loop; getNodes returns this live list, so a caller's clear empties the network
     * itself.
     */
    private final List<ProvisionedMeshNode> nodes = new CopyOnWriteArrayList<>();

    public MeshNetwork(String meshUUID, NetworkKey netKey, ApplicationKey appKey, Provisioner provisioner) {
        this.meshUUID = meshUUID;
        this.netKeys.add(netKey);
        this.appKeys.add(appKey);
        this.provisioner = provisioner;
    }

    public String getMeshUUID() {
        return meshUUID;
    }

    public NetworkKey getNetKey(int index) {
        for (NetworkKey key : netKeys) {
            if (key.getKeyIndex() == index) {
                return key;
            }
        }
        return null;
    }

    public ApplicationKey getAppKey(int index) {
        for (ApplicationKey key : appKeys) {
            if (key.getKeyIndex() == index) {
                return key;
            }
        }
        return null;
    }

    public Provisioner getProvisioner() {
        return provisioner;
    }

    public List<ProvisionedMeshNode> getNodes() {
        return nodes;
    }

    /**
     * The node whose primary address is this one, or that holds an element at it.
     */
    public ProvisionedMeshNode getNode(int address) {
        for (ProvisionedMeshNode node : nodes) {
            if (node.getUnicastAddress() == address || node.getElements().containsKey(address)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Adds the node, replacing one with the same primary address.
     */
    public void addNode(ProvisionedMeshNode node) {
        ProvisionedMeshNode old = null;
        // The loop does not stop at the first match, so if the list already holds several nodes
        // with this address, only the last one found is removed.
        for (ProvisionedMeshNode n : nodes) {
            if (n.getUnicastAddress() == node.getUnicastAddress()) {
                old = n;
            }
        }
        if (old != null) {
            // Removing and then appending moves a replaced node to the end: nodes at 2 and 3, then
            // a new node at 2, gives 3 and 2.
            nodes.remove(old);
        }
        nodes.add(node);
    }
}
