package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.Objects;

/**
 * Drives the connect-progress timer and dialogs from each ConfigurationState. A null state is
 * ignored entirely.
 */
public final class ConnectProgressStateObserver implements Observer {
    public final Britetro_DeviceConnectProgressActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int i;
        Britetro_DeviceConnectProgressActivity britetro_DeviceConnectProgressActivity = this.activity;
        ConfigurationState configurationState = (ConfigurationState) obj;
        Objects.requireNonNull(britetro_DeviceConnectProgressActivity);
        if (configurationState != null) {
            // Loading at index 1 schedules the delayed UI runnable. Success at index 2 cancels it
            // and dismisses the switch-Wi-Fi dialog if it is visible. Other states leave the timer
            // alone.
            if (!configurationState.isLoading() || configurationState.getIndex() != 1) {
                if (configurationState.isSuccess() && configurationState.getIndex() == 2) {
                    britetro_DeviceConnectProgressActivity.handler.removeCallbacks(britetro_DeviceConnectProgressActivity.uiRunnable);
                    Fragment fragment = britetro_DeviceConnectProgressActivity.switchWifiDialog;
                    if (fragment != null && fragment.isVisible()) {
                        britetro_DeviceConnectProgressActivity.switchWifiDialog.dismiss();
                    }
                }
            } else {
                // Mode 2 gets a longer wait before the delayed UI step runs
                if (britetro_DeviceConnectProgressActivity.mode == 2) {
                    i = 25000;
                } else {
                    i = 15000;
                }
                britetro_DeviceConnectProgressActivity.handler.postDelayed(britetro_DeviceConnectProgressActivity.uiRunnable, i);
            }
            // The error dialog needs a failure, a non-empty message and isYunQiBrand(). Other
            // types get no dialog here.
            if (configurationState.isFailure() && !TextUtils.isEmpty(configurationState.getErrorMessage()) && britetro_DeviceConnectProgressActivity.isYunQiBrand()) {
                CommonDialog.showMessage(britetro_DeviceConnectProgressActivity, null, configurationState.getErrorMessage(), null);
            }
            // Runs for every non-null state, after the timer and dialog handling above.
            britetro_DeviceConnectProgressActivity.handleConfigState(configurationState);
        }
    }

    public ConnectProgressStateObserver(Britetro_DeviceConnectProgressActivity britetro_DeviceConnectProgressActivity) {
        this.activity = britetro_DeviceConnectProgressActivity;
    }
}
