/*
 * Handles a CommonDialog result by either finishing the scan screen or opening this app's details
 * page in the system settings.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import java.util.Objects;

public final class ScanDialogCallback implements CommonDialog.ResultCallback {

    public final Britetro_ScanQrActivity activity;

    public ScanDialogCallback(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        // Throws NullPointerException at once when the handler was built with a null activity,
        // before either branch runs.
        Objects.requireNonNull(activity);
        // Only the string "0" finishes the screen; any other result, null and non-strings
        // included, goes to AppUtils.launchAppDetailsSettings().
        if ((object instanceof String) && TextUtils.equals((String) object, "0")) {
            activity.finish();
        } else {
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        }
    }
}
