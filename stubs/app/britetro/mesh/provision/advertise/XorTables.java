package app.britetro.mesh.provision.advertise;

/**
 * Stand-in. The key tables that the batch-reset broadcast is XOR-ed with belong to the lights' firmware and are not
 * in this tree; they are not invented here. Each table is the identity key (0), so the broadcast is built and sent by
 * BatchResetListener as written, salted but otherwise plain; real devices need the firmware's tables in its place.
 */
public final class XorTables {
    public static final int[] primaryKey = {0};
    public static final int[] secondaryKey = {0};

    private XorTables() {
    }
}
