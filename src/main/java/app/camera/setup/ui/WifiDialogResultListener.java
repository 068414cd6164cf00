/*
 * Handles the permission-denied dialog for the Wi-Fi fragment. It clears permissionRequested, then
 * finishes the activity when the result is "0" and otherwise opens this app's system settings
 * page.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

public final class WifiDialogResultListener implements CommonDialog.ResultCallback {
    public final Britetro_CameraWifiFragment fragment;

    public WifiDialogResultListener(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        // TextUtils.equals treats null as different from "0", so a null result opens the settings
        // page.
        String result = (String) o;
        fragment.permissionRequested.set(false);
        if (TextUtils.equals("0", result)) {
            fragment.getActivity().finish();
        } else {
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        }
    }
}
