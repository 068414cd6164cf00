/*
 * Callback for a device lookup. On success it stores the returned ArgDevice as the controller's
 * gatewayDevice. In both outcomes it continues by sending the controller's relativeFunctionInfo as
 * device link data, so a failed lookup only leaves the gateway unset.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeviceInfoCallback implements SimpleResultCallback {

    public final DeviceController owner;

    public DeviceInfoCallback(DeviceController controller) {
        this.owner = controller;
    }

    @Override
    public void onFailure(int code, String msg) {
        DeviceController.sendDeviceLinkData(owner, owner.relativeFunctionInfo);
    }

    @Override
    public void onSuccess(Object result) {
        ArgDevice device = (ArgDevice) result;
        owner.gatewayDevice = device;
        DeviceController.sendDeviceLinkData(owner, owner.relativeFunctionInfo);
    }
}
