/*
 * Takes the authentication key emitted by the provisioning stream, stores it on the session's
 * device, and starts mesh provisioning for that device with a success callback bound to the same
 * session.
 */
package app.mesh.provision;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.params.ProvisioningParameters;

import io.reactivex.functions.Consumer;

/**
 * 认证密钥
 */
public final class AuthKeyConsumer implements Consumer {

    public final ProvisionSession context;

    public AuthKeyConsumer(ProvisionSession context) {
        this.context = context;
    }

    @Override
    public final void accept(Object t) {
        byte[] authKey = (byte[]) t;
        context.provisioningDevice.setAuthKey(authKey);
        // Parameters are built only after setAuthKey, so they carry the key just stored.
        ProvisioningParameters provisioningParameters = new ProvisioningParameters(context.provisioningDevice);
        BleMeshController.getInstance().startProvision(provisioningParameters, new ProvisionSuccessCallback(context));
    }

}
