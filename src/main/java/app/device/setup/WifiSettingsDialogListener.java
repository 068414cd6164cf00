/*
 * Dialog result handler that sends the user to the system Wi-Fi settings screen for any result
 * other than "0".
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

public class WifiSettingsDialogListener implements CommonDialog.ResultCallback {
    public final Britetro_DeviceConnectProgressActivity activity;

    public WifiSettingsDialogListener(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        String code = (String) result;
        // A null result or any code other than "0", for example "1", launches
        // ACTION_WIFI_SETTINGS; only "0" is ignored.
        if (!TextUtils.equals("0", code)) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            activity.startActivity(intent);
        }
    }
}
