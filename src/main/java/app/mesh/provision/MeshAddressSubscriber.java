/*
 * Requests a mesh address for the current house and for the product key in the given provisioning
 * parameters. It passes the session, the parameters and the emitter to MeshAddressCallback, which
 * receives the response.
 */
package app.mesh.provision;

import app.mesh.group.MeshController;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 订阅，获取网络地址
 */
public final class MeshAddressSubscriber implements ObservableOnSubscribe {

    public final ProvisionSession context;
    public final ArgMeshProvisionParams provisionParams;

    public MeshAddressSubscriber(ProvisionSession context, ArgMeshProvisionParams provisionParams) {
        this.context = context;
        this.provisionParams = provisionParams;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Nothing is emitted here; the callback holds the emitter and decides what reaches the
        // stream.
        MeshController.InstanceHolder.instance.meshRequest.fetchMeshAddress(
                HouseManager.getInstance().currentHouseId,
                provisionParams.getProductKey(),
                new ApiCallbacks.ListenerCallback<>(
                        new MeshAddressCallback(context, provisionParams, emitter)
                )
        );
    }

}
