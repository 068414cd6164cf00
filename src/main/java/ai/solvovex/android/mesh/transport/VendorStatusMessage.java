/*
 * Parses a received vendor status reply in the same layout the sending side builds. The
 * constructor takes the access message's parameters and at once splits them into a transaction id,
 * an attribute code and the remaining payload. It then hands the payload to parseStatusValue,
 * which subclasses override to decode their own fields.
 */
package ai.solvovex.android.mesh.transport;

import ai.solvovex.android.mesh.utils.ModelAttrUtils;

import androidx.annotation.NonNull;

public class VendorStatusMessage extends ApplicationStatusMessage {

    private int modelAttr;

    private int tid;

    private byte[] statusValue;

    private byte[] params;

    public VendorStatusMessage(@NonNull AccessMessage message) {
        super(message);
        this.params = message.getParameters();
        parseStatusParameters();
    }

    public int byte2Int(byte b) {
        return b & 0xff;
    }

    /**
     * Little-endian: (0x01, 0x10) gives 0x01 + 0x1000 = 0x1001.
     */
    public int getIntWith2BytesLittle(byte byte1, byte byte2) {
        int a = (byte1) & 0xff;
        int b = ((byte2) & 0xff) << 8;
        return a + b;
    }

    public int getModelAttr() {
        return modelAttr;
    }

    public int getModelAttr(byte[] params) {
        int value;
        // Needs at least two bytes, and three for two-byte codes.
        if (params[1] == (byte) 0xFF || params[1] == (byte) 0xFE || params[1] == (byte) 0xE0 || params[1] == (byte) 0xE1) {
            value = byte2Int(params[1]);
        } else {
            value = getIntWith2BytesLittle(params[1], params[2]);
        }
        return value;
    }

    @Override
    public int getOpCode() {
        return mMessage.getOpCode();
    }

    public byte[] getParams() {
        return params;
    }

    public byte[] getStatusValue() {
        return statusValue;
    }

    public int getTid() {
        return tid;
    }

    @Override
    public void parseStatusParameters() {
        // Null parameters leave tid and modelAttr at 0, and parseStatusValue is not called.
        if (params == null) return;
        // Stored from a signed byte, so ids 0x80 to 0xFF read back as -128 to -1.
        tid = params[0];
        modelAttr = ModelAttrUtils.getModelAttr(params);
        int modelAttrLen = ModelAttrUtils.getModelAttrLength(modelAttr);
        int dataLen = params.length - 1 - modelAttrLen;
        // With no bytes after the attribute, statusValue stays null and parseStatusValue receives
        // null.
        if (dataLen > 0) {
            statusValue = new byte[dataLen];
            System.arraycopy(params, 1 + modelAttrLen, statusValue, 0, dataLen);
        }
        // Runs inside the constructor, before any subclass constructor body or field initializer.
        parseStatusValue(statusValue);
    }

    public void parseStatusValue(byte[] statusValue) {

    }

    public void setModelAttr(int modelAttr) {
        this.modelAttr = modelAttr;
    }

    public void setStatusValue(byte[] statusValue) {
        this.statusValue = statusValue;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }
}
