/*
 * Specializes DeviceController's copy step. requestCopyDevice sends the source and target mesh and
 * device ids plus the function data to the replace-device endpoint of the shared repository,
 * wrapping the caller's callback. When the remote call succeeds, onRemoteApiSuccess moves the
 * controller to stage 7, notifies it, and then sends a mesh message to the target if one is set.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.mesh.group.MeshController;
import app.mvvm.result.SimpleResultCallback;

public class DeviceCopier extends DeviceController {

    public static final int INITIAL_STATE = 0;

    /**
     * Mesh address of the copy target. The value 0 means unset, and then onRemoteApiSuccess sends
     * nothing to the mesh.
     */
    public int targetAddress;

    @Override
    public void requestCopyDevice(String sourceMeshId, String sourceDeviceId,
                                  String targetMeshId, String targetDeviceId,
                                  String relativeFunctionData,
                                  SimpleResultCallback<Boolean> callback) {
        DeviceRepository deviceApi = DeviceRepository2.getInstance().requester;
        ApiCallbacks.ListenerCallback listenerCallback = new ApiCallbacks.ListenerCallback<>(callback);
        deviceApi.replaceDevice(sourceMeshId, sourceDeviceId, targetMeshId, targetDeviceId,
                relativeFunctionData, Boolean.TRUE,
                "/api/device/replace-device", listenerCallback);
    }

    @Override
    public void onRemoteApiSuccess() {
        logMessage("call remote api to copy device relative function info success");
        stage = 7;
        notifyStage(7);
        if (targetAddress != 0) {
            MeshController meshController = MeshController.InstanceHolder.instance;
            meshController.send(targetAddress, 0x8001, "", false);
        }
    }
}
