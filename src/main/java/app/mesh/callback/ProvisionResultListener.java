package app.mesh.callback;

import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

/**
 * What a provisioning run (soft-AP, smartconfig broadcast, BLE Wi-Fi config, mesh) reports: progress
 * lines, the device it paired, or why it failed.
 */
public interface ProvisionResultListener {
    void onLog(String log);

    void onSuccess(DeviceResultModel result);

    void onFailed(int code, String msg);
}
