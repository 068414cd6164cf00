package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import androidx.fragment.app.FragmentActivity;

public final class WifiStateConsumer implements h.a.r.e_2 {
    public final Britetro_CameraWifiFragment fragment;

    public WifiStateConsumer(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        a.y.a.e_2 permission = (a.y.a.e_2) o;
        // There are three outcomes. When b is set, monitoring starts and Wi-Fi info is requested.
        // When c is set, the page closes. Otherwise a dialog offering settings is shown.
        if (permission.b) {
            // This flag keeps register from running more than once per fragment.
            if (!fragment.wifiMonitorStarted) {
                fragment.wifiMonitor.register();
                fragment.wifiMonitorStarted = true;
            }
            fragment.wifiMonitor.requestWifiInfo();
        } else if (permission.c) {
            fragment.requestingPermission.set(false);
            fragment.getActivity().finish();
        } else {
            FragmentActivity activity = fragment.getActivity();
            CommonDialog dialog = new CommonDialog<>(null, 1, activity, new WifiDialogResultListener(fragment));
            dialog.viewCreatedListener = new WifiPermissionDialogListener(dialog, activity);
            // WifiDialogResultListener handles the button result.
            dialog.show(fragment.getChildFragmentManager(), "call_dialog");
        }
    }
}
