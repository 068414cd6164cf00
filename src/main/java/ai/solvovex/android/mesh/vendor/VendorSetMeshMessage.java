/*
 * Base for vendor attribute-set messages: getOpCode always reports the attribute-set opcode, and
 * subclasses either pass hex params or override getData.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

/**
 * 设置消息
 */
public class VendorSetMeshMessage extends VendorMeshMessage {

    public VendorSetMeshMessage(ApplicationKey appKey, int destinationAddress, int opCode) {
        super(appKey, destinationAddress, opCode);
    }

    public VendorSetMeshMessage(ApplicationKey applicationKey, int destAdr, int opCode, String params) {
        // The hex params string is turned into bytes before it reaches the parent constructor.
        super(applicationKey, destAdr, opCode, MeshParserUtils.toByteArray(params));
    }

    @Override
    public int getOpCode() {
        return VendorOpcode.VENDOR_MESSAGE_ATTR_SET.value;
    }

    @Override
    public byte[] getData() {
        // Returns the inherited data field as it stands.
        return data;
    }
}
