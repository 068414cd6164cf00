/*
 * Reacts to a (device version, integer) pair by opening a forced firmware update dialog for the
 * matching home device. The dialog is kept on the fragment, so further pairs are dropped while it
 * is showing.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import android.app.Dialog;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import app.britetro.ui.dialog.FirmwareForceUpdateDialog;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;

/**
 * Shows the forced firmware upgrade dialog unless one is already showing.
 */
public final class DeviceUpgradeObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public DeviceUpgradeObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        Dialog dialog = fragment.upgradeDialog;
        if (dialog == null || !dialog.isShowing()) {
            ArgDeviceVersion deviceVersion = (ArgDeviceVersion) pair.first;
            // The second element is unboxed here, so a null value would throw a
            // NullPointerException.
            int intValue = (Integer) pair.second;
            Britetro_HomeDeviceModel findDeviceById = fragment.viewModel.findDeviceById(deviceVersion.getDeviceId());
            FirmwareForceUpdateDialog forceUpdateDialog = new FirmwareForceUpdateDialog(fragment.getContext(), intValue, findDeviceById);
            // The dialog is stored before show() is called, and that is what lets the isShowing
            // check above drop later pairs until this dialog is dismissed.
            fragment.upgradeDialog = forceUpdateDialog;
            forceUpdateDialog.listener = new FirmwareUpdateDialogListener(fragment, findDeviceById, deviceVersion);
            forceUpdateDialog.show();
        }
    }
}
