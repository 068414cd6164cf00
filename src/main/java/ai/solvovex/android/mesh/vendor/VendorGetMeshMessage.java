/*
 * Carries an optional hex parameter string as a vendor attribute-get message.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import android.text.TextUtils;

public class VendorGetMeshMessage extends VendorMeshMessage {

    /**
     * Hex text, which stays null when the three-argument constructor is used.
     */
    private String data;

    public VendorGetMeshMessage(ApplicationKey appKey, int destinationAddress, int opCode) {
        super(appKey, destinationAddress, opCode);
    }

    public VendorGetMeshMessage(ApplicationKey appKey, int destinationAddress, int opCode, String params) {
        super(appKey, destinationAddress, opCode);
        this.data = params;
    }

    @Override
    public byte[] getData() {
        // TextUtils.isEmpty treats null and the empty string alike, so either gives no payload.
        if (!TextUtils.isEmpty(data))
            return MeshParserUtils.toByteArray(data);
        else
            return null;
    }

    @Override
    public int getOpCode() {
        // Returns the attribute-get opcode whatever opCode was passed to the constructor.
        return VendorOpcode.VENDOR_MESSAGE_ATTR_GET.value;
    }
}
