package ai.solvovex.android.mesh.utils;

/**
 * Mesh address ranges: 0x0001-0x7FFF unicast, 0xC000-0xFEFF group, 0xFF00-0xFFFF fixed and all-node
 * addresses.
 */
public final class MeshAddress {

    public static final int UNASSIGNED_ADDRESS = 0x0000;

    public static final int START_GROUP_ADDRESS = 0xC000;

    public static final int END_GROUP_ADDRESS = 0xFEFF;

    public static final int ALL_NODES_ADDRESS = 0xFFFF;

    private MeshAddress() {
    }

    public static boolean isValidUnicastAddress(int address) {
        return address >= 0x0001 && address <= 0x7FFF;
    }

    public static boolean isValidGroupAddress(int address) {
        return address >= START_GROUP_ADDRESS && address <= END_GROUP_ADDRESS;
    }

    /**
     * A group address, or one of the fixed addresses above it that reach many nodes.
     */
    public static boolean validGroupAddress(int address) {
        return address >= START_GROUP_ADDRESS && address <= ALL_NODES_ADDRESS;
    }
}
