package ai.solvovex.android.mesh.provisioning;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.transport.Element;
import ai.solvovex.android.mesh.transport.ProvisionedMeshNode;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import android.os.Handler;

import java.util.Collections;
import java.util.Map;

import meshnodes.MeshNodes;
import provision.ProvisionTimeoutTask;

/**
 * Provisions one device into the network: hands the network key, the unicast address and the auth
 * key to the node, and reports the new node or the failure once, on the handler's thread. A
 * provisioning that has not ended after the timeout fails.
 */
public class ProvisionController {

    public static final long PROVISION_TIMEOUT = 30_000;

    private final Handler handler;

    private final Runnable timeoutTask = new ProvisionTimeoutTask(this);

    private BleMeshController.ProvisionCallback callback;

    private boolean simplify;

    public ProvisionController(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts provisioning; simplify marks the short way, with an auth key handed out by the cloud.
     */
    public void begin(ProvisioningDevice device, byte[] netKey, boolean simplify,
                      BleMeshController.ProvisionCallback callback) {
        this.callback = callback;
        this.simplify = simplify;
        handler.postDelayed(timeoutTask, PROVISION_TIMEOUT);
        if (netKey == null) {
            onProvisionFailed("no mesh network");
            return;
        }
        byte[] deviceKey = MeshNodes.getInstance().provision(device.getBluetoothDevice().getAddress(), netKey,
                device.getUnicastAddress(), device.getAuthKey());
        if (deviceKey == null) {
            onProvisionFailed("provision refused");
            return;
        }
        Map<Integer, Element> elements = Collections.singletonMap(device.getUnicastAddress(),
                new Element(device.getUnicastAddress(), 0, Collections.emptyMap()));
        ProvisionedMeshNode node = new ProvisionedMeshNode(
                MeshParserUtils.bytesToHex(device.getScanRecord()), device.getUnicastAddress(), deviceKey, elements);
        node.setSimplifyProvision(simplify);
        onProvisionSuccess(node);
    }

    public void onProvisionFailed(final String error) {
        final BleMeshController.ProvisionCallback cb = finish();
        if (cb != null) {
            handler.post(() -> cb.onProvisionFailed(error));
        }
    }

    public void onProvisionSuccess(final ProvisionedMeshNode node) {
        final BleMeshController.ProvisionCallback cb = finish();
        if (cb != null) {
            handler.post(() -> {
                BleMeshController.getInstance().onNodeProvisioned(node);
                cb.onProvisionSuccess(node);
            });
        }
    }

    /**
     * Ends the provisioning without a report.
     */
    public void cancel() {
        finish();
    }

    private BleMeshController.ProvisionCallback finish() {
        handler.removeCallbacks(timeoutTask);
        BleMeshController.ProvisionCallback cb = callback;
        callback = null;
        return cb;
    }
}
