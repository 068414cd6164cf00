/*
 * Reads an on/off status reply into an on/off value and an index.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.transport.AccessMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;

import androidx.annotation.NonNull;

public class VendorOnOffStatusMessage extends VendorStatusMessage {

    private int onOff;
    private int index;

    public VendorOnOffStatusMessage(@NonNull AccessMessage accessMessage) {
        super(accessMessage);
    }

    public int getIndex() {
        return index;
    }

    public int getOnOff() {
        return onOff;
    }

    @Override
    public void parseStatusValue(byte[] data) {
        // Null leaves both fields unchanged. A non-null payload needs at least two bytes, with
        // byte 0 read as onOff and byte 1 as index.
        if (data == null) {
            return;
        }
        onOff = byte2Int(data[0]);
        index = byte2Int(data[1]);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }
}
