/*
 * Pairs a network key's raw bytes with its index, which MeshNetwork.getNetKey uses for lookup.
 */
package ai.solvovex.android.mesh;

/**
 * A network key and its index.
 */
public class NetworkKey {

    private final int keyIndex;

    private final byte[] key;

    public NetworkKey(int keyIndex, byte[] key) {
        this.keyIndex = keyIndex;
        this.key = key;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public byte[] getKey() {
        return key;
    }
}
