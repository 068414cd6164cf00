/*
 * Acts on the answer of the stop-adding confirmation dialog from ConnectProgressBackListener.
 * Confirming may first post an event on the default EventBus, then cancels the running setup
 * subscription and closes the progress screen.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import app.device.holder.ResultCode;

public final class StopAddDeviceDialogListener implements CommonDialog.ResultCallback {
    public final Britetro_DeviceConnectProgressActivity activity;

    @Override
    public final void onResult(Object result) {
        String s = (String) result;
        // TextUtils.equals accepts a null result. Any other answer leaves the screen open.
        if (TextUtils.equals("stop_add_device", s)) {
            // The value is null if no state has been posted yet, and the check below allows for
            // that.
            ConfigurationState state = activity.viewModel.stateLiveData.getValue();
            // A device that was already added (and is no YS camera) gets announced before leaving
            if (state != null && state.getIndex() == 2 && state.isSuccess() && !activity.isYsType()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(ResultCode.empty());
            }

            activity.viewModel.cancelSubscription();
            activity.finish();
        }

    }

    public StopAddDeviceDialogListener(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }
}
