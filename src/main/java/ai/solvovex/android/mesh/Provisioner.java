package ai.solvovex.android.mesh;

/**
 * This phone as a node of the network: its unicast address, IV index and next sequence number.
 */
public class Provisioner {

    private int provisionerAddress;

    private int ivIndex;

    private int sequenceNumber;

    public Provisioner(int provisionerAddress, int ivIndex, int sequenceNumber) {
        this.provisionerAddress = provisionerAddress;
        this.ivIndex = ivIndex;
        this.sequenceNumber = sequenceNumber;
    }

    public int getProvisionerAddress() {
        return provisionerAddress;
    }

    public void setProvisionerAddress(int provisionerAddress) {
        this.provisionerAddress = provisionerAddress;
    }

    public int getIvIndex() {
        return ivIndex;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Returns the current sequence number and moves to the next.
     */
    public int nextSequenceNumber() {
        return sequenceNumber++;
    }
}
