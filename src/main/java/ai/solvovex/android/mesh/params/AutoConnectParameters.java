package ai.solvovex.android.mesh.params;

/**
 * Connect to any reachable proxy node of the current network.
 */
public class AutoConnectParameters {
}
