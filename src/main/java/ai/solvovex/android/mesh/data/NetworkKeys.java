/*
 * Plain holder that pairs a uuid string with network keys kept in loadNetworkKeys.
 */
package ai.solvovex.android.mesh.data;

import ai.solvovex.android.mesh.NetworkKey;

import java.util.List;

public class NetworkKeys {
    public String uuid;
    public List<NetworkKey> loadNetworkKeys;
}
