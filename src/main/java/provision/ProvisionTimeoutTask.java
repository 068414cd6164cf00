/*
 * Runnable that reports the provisioning attempt as failed with the reason "provision timeout". It
 * must be cancelled once provisioning ends, or a late run reports a failure.
 */
package provision;

import ai.solvovex.android.mesh.provisioning.ProvisionController;

public final class ProvisionTimeoutTask implements Runnable {
    public final ProvisionController controller;

    @Override
    public final void run() {
        controller.onProvisionFailed("provision timeout");
    }

    public ProvisionTimeoutTask(ProvisionController controller) {
        this.controller = controller;
    }
}
