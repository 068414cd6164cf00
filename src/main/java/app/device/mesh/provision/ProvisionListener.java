package app.device.mesh.provision;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

/**
 * Results of provisioning BLE mesh devices, one device at a time, then the end of the run.
 */
public interface ProvisionListener {

    void onSuccess(BleDeviceModel device, DeviceResultModel result);

    void onFailure(BleDeviceModel device);

    void onComplete(boolean complete);
}
