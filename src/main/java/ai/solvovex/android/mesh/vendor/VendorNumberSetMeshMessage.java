/*
 * Reads the hex parameter payload as an integer and re-encodes it little-endian for an
 * attribute-set message.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import java.nio.ByteOrder;

public class VendorNumberSetMeshMessage extends VendorSetMeshMessage {

    public VendorNumberSetMeshMessage(ApplicationKey appKey, int destinationAddress, int opCode, String params) {
        super(appKey, destinationAddress, opCode, params);
    }

    @Override
    public byte[] getData() {
        // The payload bytes are read back as one big-endian hex number: 01 02 gives "0102" and the
        // value 258, which integer2Bytes writes in ceil(4/2) = 2 bytes.
        String temp = MeshParserUtils.bytesToHex(data);
        int i = parseInt(temp);
        int numBytes = (int) Math.ceil(temp.length() * 1.0 / 2);
        return MeshParserUtils.integer2Bytes(i, numBytes, ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Empty or non-hex input gives 0 instead of throwing; a value above 0x7FFFFFFF keeps its 32-bit pattern.
     */
    public int parseInt(String hexNumStr) {
        int result = 0;
        try {
            // More than 16 hex digits overflow a long and also give 0.
            result = (int) Long.parseLong(hexNumStr, 16);
        }catch (NumberFormatException e) {
        }
        return result;
    }
}
