/*
 * Maps the buttons of the second delete dialog onto the detail screen. Retry reruns the view
 * model's deleteDevice2, force delete opens the activity's input dialog for this device id, and
 * complete leaves via backToHomeOrFinish. Cancel does nothing.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import app.britetro.ui.dialog.DeleteDeviceDialog2;

public class DeviceDetailDialogCallback implements DeleteDeviceDialog2.DeleteResultListener {

    public final Britetro_DeviceDetailActivity activity;

    public final String deviceId;

    public DeviceDetailDialogCallback(Britetro_DeviceDetailActivity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRetry() {
        activity.viewModel.deleteDevice2();
    }

    @Override
    public void onForceDelete() {
        activity.showInputDialog(deviceId);
    }

    @Override
    public void onComplete() {
        activity.backToHomeOrFinish();
    }

}
