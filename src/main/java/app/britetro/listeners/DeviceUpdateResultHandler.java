package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateActivity;

import app.net.callback.AbstractCallback;

/**
 * Shows each near-field update step: the download and the mesh transfer report 0..90, the
 * version report after the reboot gives 100, which is the success; an error is the failure.
 */
public class DeviceUpdateResultHandler extends AbstractCallback<Integer> {
    public final Britetro_DeviceUpdateActivity activity;

    public DeviceUpdateResultHandler(Britetro_DeviceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer progress) {
        activity.handleStatus(progress >= 100 ? "success" : "updating", progress);
    }

    @Override
    public void onFailure(int code, String message) {
        activity.handleStatus("fail", -1);
    }
}
