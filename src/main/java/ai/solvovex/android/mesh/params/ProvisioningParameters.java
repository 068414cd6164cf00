package ai.solvovex.android.mesh.params;

import ai.solvovex.android.mesh.provisioning.ProvisioningDevice;

public class ProvisioningParameters {

    public final ProvisioningDevice provisioningDevice;

    public ProvisioningParameters(ProvisioningDevice provisioningDevice) {
        this.provisioningDevice = provisioningDevice;
    }
}
