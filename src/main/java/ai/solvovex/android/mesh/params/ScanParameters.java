package ai.solvovex.android.mesh.params;

/**
 * What a scan looks for: unprovisioned nodes unless provisioned is set, all of them unless
 * single is set, for scanTimeout milliseconds.
 */
public class ScanParameters {

    public static final long DEFAULT_SCAN_TIMEOUT = 10_000;

    private final boolean provisioned;

    private final boolean single;

    private long scanTimeout = DEFAULT_SCAN_TIMEOUT;

    private ScanParameters(boolean provisioned, boolean single) {
        this.provisioned = provisioned;
        this.single = single;
    }

    public static ScanParameters getDefault(boolean provisioned, boolean single) {
        return new ScanParameters(provisioned, single);
    }

    public boolean isProvisioned() {
        return provisioned;
    }

    public boolean isSingle() {
        return single;
    }

    public long getScanTimeout() {
        return scanTimeout;
    }

    public void setScanTimeout(long scanTimeout) {
        this.scanTimeout = scanTimeout;
    }
}
