/*
 * Result handler for the remove-devices confirmation dialog. Only when the dialog returns the
 * fragment's localized remove label does it show the loading dialog and pass the held list to
 * refreshDevices; every other result is ignored.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import java.util.List;

public final class RemoveDevicesDialogListener implements CommonDialog.ResultCallback {
    public final Britetro_HomeDevicesFragment fragment;
    public final List list;

    public RemoveDevicesDialogListener(Britetro_HomeDevicesFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onResult(Object obj) {
        if (fragment.getString(R.string.common_action_remove).equals(obj)) {
            fragment.showLoadingDialog(false);
            fragment.refreshDevices(list);
        }
    }
}
