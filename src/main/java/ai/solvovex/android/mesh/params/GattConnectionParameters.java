package ai.solvovex.android.mesh.params;

public class GattConnectionParameters {

    public final ConnectionFilter filter;

    public GattConnectionParameters(ConnectionFilter filter) {
        this.filter = filter;
    }
}
