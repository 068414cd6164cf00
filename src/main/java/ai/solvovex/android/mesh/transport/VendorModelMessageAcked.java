package ai.solvovex.android.mesh.transport;

import ai.solvovex.android.mesh.ApplicationKey;

/**
 * An acknowledged vendor model message as it goes on air: a three-byte opcode, the company id and
 * the already assembled parameters for one destination.
 */
public class VendorModelMessageAcked extends ApplicationMessage {

    private final int modelIdentifier;

    private final int companyIdentifier;

    private final int opCode;

    private final int dst;

    public VendorModelMessageAcked(ApplicationKey appKey, int modelIdentifier, int companyIdentifier,
                                   int opCode, int dst, byte[] parameters) {
        super(appKey);
        this.modelIdentifier = modelIdentifier;
        this.companyIdentifier = companyIdentifier;
        this.opCode = opCode;
        this.dst = dst;
        this.mParameters = parameters;
    }

    @Override
    public void assembleMessageParameters() {
    }

    @Override
    public int getOpCode() {
        return opCode;
    }

    @Override
    public int getDst() {
        return dst;
    }

    public int getModelIdentifier() {
        return modelIdentifier;
    }

    public int getCompanyIdentifier() {
        return companyIdentifier;
    }
}
