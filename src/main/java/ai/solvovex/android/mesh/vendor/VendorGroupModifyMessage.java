/*
 * Packs an old and a new group address into a four-byte hex parameter string for an attribute-set
 * message with opcode argument 0x8008.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VendorGroupModifyMessage extends VendorSetMeshMessage {

    public VendorGroupModifyMessage(ApplicationKey appKey, int destinationAddress, int oldGroupAddress, int newGroupAddress) {
        super(appKey, destinationAddress, 0x8008, assembleParams(oldGroupAddress, newGroupAddress));
    }

    private static String assembleParams(int oldGroupAddress, int newGroupAddress) {
        // The new address goes first, opposite to the argument order: old 0xC001 and new 0xC002
        // give 02 C0 01 C0.
        byte[] groupByte = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) newGroupAddress)
                .putShort((short) oldGroupAddress).array();
        return MeshParserUtils.bytesToHex(groupByte);
    }
}
