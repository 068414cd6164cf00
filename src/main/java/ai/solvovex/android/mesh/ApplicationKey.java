/*
 * Holds an application key's index and raw bytes together with the index of the network key it is
 * bound to, which stays 0 until setBoundNetKeyIndex is called; toString shows the index and the
 * key as hex.
 */
package ai.solvovex.android.mesh;

import ai.solvovex.android.mesh.utils.MeshParserUtils;

/**
 * An application key and its index, bound to the network key of index boundNetKeyIndex.
 */
public class ApplicationKey {

    private final int keyIndex;

    private final byte[] key;

    private int boundNetKeyIndex;

    public ApplicationKey(int keyIndex, byte[] key) {
        this.keyIndex = keyIndex;
        // The array is kept as passed, so later changes the caller makes to it show through
        // getKey.
        this.key = key;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public byte[] getKey() {
        return key;
    }

    public int getBoundNetKeyIndex() {
        return boundNetKeyIndex;
    }

    public void setBoundNetKeyIndex(int boundNetKeyIndex) {
        this.boundNetKeyIndex = boundNetKeyIndex;
    }

    @Override
    public String toString() {
        return "ApplicationKey{" + keyIndex + ", " + MeshParserUtils.bytesToHex(key) + "}";
    }
}
