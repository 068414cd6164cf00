/*
 * Reacts to the location permission result for the Wi-Fi fragment. A grant registers wifiManager
 * once and publishes Wi-Fi info. A denial with a rationale clears permissionRequested and closes
 * the activity. A denial without one shows a CommonDialog whose result goes to
 * WifiDialogResultListener.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import androidx.fragment.app.FragmentActivity;

public final class WifiStateConsumer implements io.reactivex.functions.Consumer {
    public final Britetro_CameraWifiFragment fragment;

    public WifiStateConsumer(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        com.tbruyelle.rxpermissions2.Permission permission = (com.tbruyelle.rxpermissions2.Permission) o;
        if (permission.granted) {
            // The scanning flag stops wifiManager from being registered twice when permission is
            // granted again, while publishWifiInfo runs on every grant.
            if (!fragment.scanning) {
                fragment.wifiManager.register();
                fragment.scanning = true;
            }
            fragment.wifiManager.publishWifiInfo();
        } else if (permission.shouldShowRequestPermissionRationale) {
            fragment.permissionRequested.set(false);
            fragment.getActivity().finish();
        } else {
            FragmentActivity activity = fragment.getActivity();
            // When a denial comes without a rationale, the system will not show the prompt again,
            // so this dialog offers the app settings page instead.
            CommonDialog dialog = new CommonDialog<>(null, 1, activity, new WifiDialogResultListener(fragment));
            dialog.viewCreatedListener = new WifiPermissionDialogListener(dialog, activity);
            dialog.show(fragment.getChildFragmentManager(), "call_dialog");
        }
    }
}
