/*
 * Packs a group id and a group address into a four-byte hex parameter string for an attribute-set
 * message.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VendorGroupSetMessage extends VendorSetMeshMessage {

    public VendorGroupSetMessage(ApplicationKey appKey, int destinationAddress, int groupId, int groupAddress, boolean isSet) {
        // isSet picks the opcode argument: 0x8002 when true and 0x8003 when false.
        super(appKey, destinationAddress, isSet ? 0x8002 : 0x8003, assembleParams(groupId, groupAddress));
    }

    private static String assembleParams(int groupId, int groupAddress) {
        // These are little-endian 16-bit fields, so id 1 and address 0xC001 give 01 00 01 C0.
        byte[] groupByte = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) groupId)
                .putShort((short) groupAddress).array();
        return MeshParserUtils.bytesToHex(groupByte);
    }
}
