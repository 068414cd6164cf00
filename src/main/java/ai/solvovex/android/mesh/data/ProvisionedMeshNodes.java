/*
 * Plain holder that pairs a mesh uuid string with a list of provisioned mesh nodes.
 */
package ai.solvovex.android.mesh.data;

import ai.solvovex.android.mesh.transport.ProvisionedMeshNode;

import java.util.List;

public class ProvisionedMeshNodes {
    public String meshUuid;
    public List<ProvisionedMeshNode> meshNodes;
}
