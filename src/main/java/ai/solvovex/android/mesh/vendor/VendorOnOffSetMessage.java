/*
 * Builds an on/off attribute-set message, with opcode argument 0x2000, from either hex params or
 * two ints, and keeps both values as fields.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

public class VendorOnOffSetMessage extends VendorSetMeshMessage {

    private final int onOff;
    private final int index;

    public VendorOnOffSetMessage(ApplicationKey appKey, int destinationAddress, String params) {
        super(appKey, destinationAddress, 0x2000, params);
        // getData here returns the bytes decoded from params by the parent constructor; they must
        // hold at least two bytes or this throws.
        byte[] tempData = getData();
        onOff = byte2Int(tempData[0]);
        index = byte2Int(tempData[1]);
    }

    public VendorOnOffSetMessage(ApplicationKey appKey, int destinationAddress, int onOff, int index) {
        super(appKey, destinationAddress, 0x2000,
                MeshParserUtils.formatIntegerByHex(onOff) + MeshParserUtils.formatIntegerByHex(index));
        this.onOff = onOff;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getOnOff() {
        return onOff;
    }
}
