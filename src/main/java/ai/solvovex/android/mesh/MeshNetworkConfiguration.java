/*
 * An immutable set of inputs for setting up a network, filled through the chained Builder setters
 * and fixed by build. Builder fields left unset stay null for the keys and 0 for the numbers, and
 * nothing here checks them.
 */
package ai.solvovex.android.mesh;

/**
 * What a network is set up from: the hex network and application keys and this provisioner's
 * address, IV index and sequence number.
 */
public class MeshNetworkConfiguration {

    /**
     * Hex text; the network setup turns it into bytes, not this class.
     */
    public final String netKey;

    public final String appKey;

    public final int provisionerAddress;

    public final int ivIndex;

    public final int sequenceNumber;

    private MeshNetworkConfiguration(Builder builder) {
        this.netKey = builder.netKey;
        this.appKey = builder.appKey;
        this.provisionerAddress = builder.provisionerAddress;
        this.ivIndex = builder.ivIndex;
        this.sequenceNumber = builder.sequenceNumber;
    }

    public static class Builder {

        private String netKey;

        private String appKey;

        private int provisionerAddress;

        private int ivIndex;

        private int sequenceNumber;

        public Builder setNetKey(String netKey) {
            this.netKey = netKey;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setProvisionerAddress(int provisionerAddress) {
            this.provisionerAddress = provisionerAddress;
            return this;
        }

        public Builder setIvIndex(int ivIndex) {
            this.ivIndex = ivIndex;
            return this;
        }

        public Builder setSequenceNumber(int sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        /**
         * Each call makes a new configuration from the Builder's current values, so the Builder
         * can be changed and built again without affecting earlier results.
         */
        public MeshNetworkConfiguration build() {
            return new MeshNetworkConfiguration(this);
        }
    }
}
