package ai.solvovex.android.mesh.params;

/**
 * A firmware image and the node it goes to.
 */
public class GattOtaParameters {

    public final ConnectionFilter filter;

    public final byte[] firmware;

    public GattOtaParameters(ConnectionFilter filter, byte[] firmware) {
        this.filter = filter;
        this.firmware = firmware;
    }
}
