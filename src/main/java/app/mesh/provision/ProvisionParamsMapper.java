/*
 * Turns each provisioning-parameter item into an Observable that runs MeshAddressSubscriber for
 * the same session when subscribed; building it makes no request.
 */
package app.mesh.provision;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * 映射配网参数
 */
public final class ProvisionParamsMapper implements Function {

    public final ProvisionSession context;

    public ProvisionParamsMapper(ProvisionSession context) {
        this.context = context;
    }

    @Override
    public final Object apply(Object s) {
        ArgMeshProvisionParams provisionParams = (ArgMeshProvisionParams) s;
        return new ObservableCreate<>(
                new MeshAddressSubscriber(context, provisionParams)
        );
    }

}
