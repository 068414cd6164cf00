/*
 * Sends hex parameters as an attribute-set payload with its third and fourth bytes swapped.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;

public class VendorChangeLightRateSetMessage extends VendorSetMeshMessage {

    public VendorChangeLightRateSetMessage(ApplicationKey appKey, int destinationAddress, String params) {
        super(appKey, destinationAddress, 0x1014, params);
    }

    @Override
    public byte[] getData() {
        // The decoded params must hold at least four bytes or the indexing below throws, and a
        // null payload is returned as null.
        byte[] temp = super.getData();
        if (temp != null) {
            byte[] byteResult = new byte[temp.length];

            byteResult[0] = temp[0];
            byteResult[1] = temp[1];

            // Swap example: 01 02 03 04 goes out as 01 02 04 03.
            byteResult[2] = temp[3];
            byteResult[3] = temp[2];
            return byteResult;
        }
        return null;
    }
}
