package ai.solvovex.android.mesh.transport;

/**
 * A decrypted access-layer PDU as received: source, destination, opcode and parameters.
 */
public class AccessMessage {

    private int src;

    private int dst;

    private int opCode;

    private byte[] parameters;

    public AccessMessage() {
    }

    public AccessMessage(int src, int dst, int opCode, byte[] parameters) {
        this.src = src;
        this.dst = dst;
        this.opCode = opCode;
        this.parameters = parameters;
    }

    public int getSrc() {
        return src;
    }

    public int getDst() {
        return dst;
    }

    public int getOpCode() {
        return opCode;
    }

    public byte[] getParameters() {
        return parameters;
    }
}
