/*
 * Maps mesh OTA callbacks onto the device detail screen's BLE firmware status. Progress reports
 * "updating" with its percentage, an error reports "fail" with 0, and success reports "success"
 * with 100.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.helper.MeshOtaHelper;

public class MeshOtaProgressListener2 implements MeshOtaHelper.OtaCallback {
    public final Britetro_DeviceDetailActivity activity;

    public MeshOtaProgressListener2(Britetro_DeviceDetailActivity britetro_deviceDetailActivity) {
        this.activity = britetro_deviceDetailActivity;
    }

    @Override
    public void onProgress(int progress) {
        activity.updateBleFirmwareStatus("updating", progress);
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable is not passed on; the activity receives only the fixed status and 0.
        activity.updateBleFirmwareStatus("fail", 0);
    }

    @Override
    public void onSuccess() {
        activity.updateBleFirmwareStatus("success", 100);
    }
}
