/*
 * Acts on a dialog's result. The string "0" closes the scan activity, and any other result,
 * including null or a non-string, opens the app's system settings page.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraScanActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;


public final class ScanDialogResultListener implements CommonDialog.ResultCallback {
    public final Britetro_CameraScanActivity activity;

    public ScanDialogResultListener(Britetro_CameraScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object o) {
        if (o instanceof String && TextUtils.equals((String) o, "0")) {
            activity.finish();
        } else {
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        }
    }
}
