/*
 * Starts the per-device chain. It parses the session device's scan record and fills the session
 * result with device id, name and node type. It then asks the mesh request layer for provisioning
 * parameters, and the callback for that request is handed the emitter.
 */
package app.mesh.provision;

import app.mesh.group.MeshController;
import app.device.api.ApiCallbacks;
import app.home.helper.ScanRecord;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 订阅，获取deviceId
 */
public final class DeviceIdSubscriber implements ObservableOnSubscribe {

    public final ProvisionSession context;

    public DeviceIdSubscriber(ProvisionSession context) {
        this.context = context;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        String rawUUID = ScanRecord.parse(context.device.scanRecord).getProvisionHex();
        // A partial 16-bit UUID marks a gateway, which gets node type "1" and no device id; any
        // other node gets "0" and the raw UUID as its id.
        boolean isGateway = ScanRecord.isPartialUuid16(rawUUID);
        // The raw hex is stored as region for every device and is the key passed to
        // fetchMeshProvisionParams below.
        context.region = rawUUID;
        if (!isGateway) {
            context.result.setDeviceId(rawUUID);
        }
        context.result.setDeviceName(context.device.getName());

        context.result.setNodeType(isGateway ? "1" : "0");

        MeshController.InstanceHolder.instance
                .meshRequest
                .fetchMeshProvisionParams(
                        context.region,
                        new ApiCallbacks.ListenerCallback<>(
                                new ProvisionParamsCallback(context, emitter)
                        )
                );
    }

}
