/*
 * Packs two group addresses into a four-byte hex parameter string for an attribute-set message
 * with opcode argument 0x8009.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VendorGroupAddBatchMessage extends VendorSetMeshMessage {

    public VendorGroupAddBatchMessage(ApplicationKey appKey, int destinationAddress, int groupAddress1, int groupAddress2) {
        super(appKey, destinationAddress, 0x8009, assembleParams(groupAddress1, groupAddress2));
    }

    private static String assembleParams(int groupAddress1, int groupAddress2) {
        // Each address is cut to 16 bits and written low byte first, so 0xC001 and 0xC002 become
        // 01 C0 02 C0.
        byte[] groupByte = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) groupAddress1)
                .putShort((short) groupAddress2).array();
        return MeshParserUtils.bytesToHex(groupByte);
    }
}
