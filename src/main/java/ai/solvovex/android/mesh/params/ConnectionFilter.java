package ai.solvovex.android.mesh.params;

/**
 * Which node a GATT connection is for: by mac address (a String or a list of them), or by mesh
 * address (an Integer).
 */
public class ConnectionFilter {

    public static final int TYPE_MESH_ADDRESS = 0;

    public static final int TYPE_MAC_ADDRESS = 1;

    public final int type;

    public final Object target;

    public ConnectionFilter(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
