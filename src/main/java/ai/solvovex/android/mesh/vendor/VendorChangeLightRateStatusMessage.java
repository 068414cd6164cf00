/*
 * Reads a light change-rate status reply into three ints, which parseStatusValue fills and the
 * setters can also change.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.transport.AccessMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;

import androidx.annotation.NonNull;

public class VendorChangeLightRateStatusMessage extends VendorStatusMessage {

    private int byte1;
    private int changeRate;
    private int changeRange;

    public VendorChangeLightRateStatusMessage(@NonNull AccessMessage accessMessage) {
        super(accessMessage);
    }

    public int getByte1() {
        return byte1;
    }

    public int getChangeRange() {
        return changeRange;
    }

    public int getChangeRate() {
        return changeRate;
    }

    @Override
    public void parseStatusValue(byte[] data) {
        if (data == null) {
            return;
        }
        byte1 = byte2Int(data[0]);
        changeRate = byte2Int(data[1]);
        // The range takes bytes 2 and 3 together through getIntWith2BytesLittle, while the rate is
        // the single byte at index 1.
        changeRange = getIntWith2BytesLittle(data[2], data[3]);
    }

    public void setByte1(int byte1) {
        this.byte1 = byte1;
    }

    public void setChangeRange(int changeRange) {
        this.changeRange = changeRange;
    }

    public void setChangeRate(int changeRate) {
        this.changeRate = changeRate;
    }
}
