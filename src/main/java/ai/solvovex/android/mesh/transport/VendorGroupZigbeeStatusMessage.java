/*
 * Holds a vendor group status whose element address is a String. parseStatusValue ignores the
 * payload, so these fields stay at false, null and 0 until the setters fill them, while the
 * superclass still parses the tid, the attribute and the raw payload.
 */
package ai.solvovex.android.mesh.transport;

import androidx.annotation.NonNull;

public class VendorGroupZigbeeStatusMessage extends VendorStatusMessage {

    private boolean isAdd;

    private String elementAddress;

    private int groupAddress;

    public VendorGroupZigbeeStatusMessage(@NonNull AccessMessage message) {
        super(message);
    }

    public String getElementAddress() {
        return elementAddress;
    }

    public int getGroupAddress() {
        return groupAddress;
    }

    public boolean isAdd() {
        return isAdd;
    }

    @Override
    public void parseStatusValue(byte[] statusValue) {
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setElementAddress(String elementAddress) {
        this.elementAddress = elementAddress;
    }

    public void setGroupAddress(int groupAddress) {
        this.groupAddress = groupAddress;
    }
}
