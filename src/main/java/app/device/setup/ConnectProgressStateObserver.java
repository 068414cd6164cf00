/*
 * Reacts to each configuration state posted during device connection. It schedules or cancels the
 * activity's delayed UI runnable, closes the Wi-Fi switch dialog, may show an error message, and
 * then passes the state on to handleConfigState. A null state is ignored entirely.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ConnectProgressStateObserver implements Observer {
    public final Britetro_DeviceConnectProgressActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int i;
        ConfigurationState configurationState = (ConfigurationState) obj;
        Objects.requireNonNull(activity);
        if (configurationState != null) {
            // Loading at index 1 starts the timer, and success at index 2 cancels it. Every other
            // combination only falls through to the error check.
            if (!configurationState.isLoading() || configurationState.getIndex() != 1) {
                if (configurationState.isSuccess() && configurationState.getIndex() == 2) {
                    activity.handler.removeCallbacks(activity.uiRunnable);
                    Fragment fragment = activity.switchWifiDialog;
                    // The dialog is dismissed only when it exists and is showing.
                    if (fragment != null && fragment.isVisible()) {
                        activity.switchWifiDialog.dismiss();
                    }
                }
            } else {
                // Mode 2 gets a longer wait before the delayed UI step runs
                if (activity.mode == 2) {
                    i = 25000;
                } else {
                    i = 15000;
                }
                // A repeated loading state at index 1 posts the runnable again without removing
                // earlier posts.
                activity.handler.postDelayed(activity.uiRunnable, i);
            }
            // The error dialog needs a failure, a non-empty message and isYunQiBrand(). Other
            // types get no dialog here.
            if (configurationState.isFailure() && !TextUtils.isEmpty(configurationState.getErrorMessage()) && activity.isYunQiBrand()) {
                CommonDialog.showMessage(activity, null, configurationState.getErrorMessage(), null);
            }
            // Runs for every non-null state, after the timer and dialog handling above.
            activity.handleConfigState(configurationState);
        }
    }

    public ConnectProgressStateObserver(Britetro_DeviceConnectProgressActivity britetro_DeviceConnectProgressActivity) {
        this.activity = britetro_DeviceConnectProgressActivity;
    }
}
