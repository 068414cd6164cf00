/*
 * Reads a match status reply into a key index and a group address, which parseStatusValue fills
 * and the setters can also change.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.transport.AccessMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;

import androidx.annotation.NonNull;

public class VendorMatchStatusMessage extends VendorStatusMessage {

    private int keyIndex;
    private int groupAddress;

    public VendorMatchStatusMessage(@NonNull AccessMessage accessMessage) {
        super(accessMessage);
    }

    public int getGroupAddress() {
        return groupAddress;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    @Override
    public void parseStatusValue(byte[] data) {
        // Null leaves both fields unchanged, and a non-null payload needs at least three bytes or
        // indexing throws.
        if (data == null) {
            return;
        }
        keyIndex = byte2Int(data[0]);
        // The group address comes from bytes 1 and 2 taken together through
        // getIntWith2BytesLittle.
        groupAddress = getIntWith2BytesLittle(data[1], data[2]);
    }

    public void setGroupAddress(int groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }
}
