/*
 * Sends hex parameters as an attribute-set payload with the bytes at indexes 1 and 2 swapped.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;

public class VendorMatchSetMessage extends VendorSetMeshMessage {

    public VendorMatchSetMessage(ApplicationKey appKey, int destinationAddress, String params) {
        super(appKey, destinationAddress, 0x1012, params);
    }

    @Override
    public byte[] getData() {
        // Needs at least three decoded bytes, so that 0A 01 C0 goes out as 0A C0 01.
        byte[] temp = super.getData();
        if (temp != null) {
            byte[] byteResult = new byte[temp.length];

            byteResult[0] = temp[0];
            byteResult[1] = temp[2];
            byteResult[2] = temp[1];
            return byteResult;
        }
        return null;
    }
}
