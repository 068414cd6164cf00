/*
 * Decodes a vendor group status reply. The superclass constructor splits the parameters and calls
 * parseStatusValue, which records whether the reply's attribute was the group-add code and reads
 * two little-endian addresses from the payload. The setters fill or overwrite the same fields
 * directly.
 */
package ai.solvovex.android.mesh.transport;

import androidx.annotation.NonNull;

public class VendorGroupStatusMessage extends VendorStatusMessage {

    private boolean isAdd;

    private int elementAddress;

    private int groupAddress;

    public VendorGroupStatusMessage(@NonNull AccessMessage message) {
        super(message);
    }

    public int getElementAddress() {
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

        // Any attribute other than GROUP_ADD, GROUP_DELETE included, yields false.
        isAdd = getModelAttr() == VendorMeshMessage.GROUP_ADD;
        if (statusValue != null) {
            // The payload needs at least four bytes: {0x02, 0x00, 0x01, 0xC0} gives element 0x0002
            // and group 0xC001.
            elementAddress = (getIntWith2BytesLittle(statusValue[0], (statusValue[1])));
            groupAddress = (getIntWith2BytesLittle(statusValue[2], (statusValue[3])));
        }
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public void setGroupAddress(int groupAddress) {
        this.groupAddress = groupAddress;
    }
}
