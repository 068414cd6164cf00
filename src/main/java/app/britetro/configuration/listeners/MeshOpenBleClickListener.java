/*
 * Guards the finish step of mesh provisioning. It searches the view model's device list for any
 * device without a room. If one is found, it shows a confirmation dialog instead of finishing;
 * otherwise it calls the fragment's finishProvision directly. A null device list counts as having
 * no such device.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.List;

public final class MeshOpenBleClickListener implements View.OnClickListener {
    public final ProvisionStepListener owner;

    public MeshOpenBleClickListener(final ProvisionStepListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        boolean findDeviceNoRoomId = false;
        final List<ArgDevice> deviceList = owner.fragment.viewModel11.argDevices;
        if (deviceList != null) {
            for (ArgDevice device : deviceList) {
                // an empty room id or "99" means the device has no room yet
                if (TextUtils.isEmpty(device.getRoomId()) || TextUtils.equals("99", device.getRoomId())) {
                    findDeviceNoRoomId = true;
                    break;
                }
            }
        }
        if (findDeviceNoRoomId) {
            final Britetro_MeshDeviceListSelectFragment fragment = owner.fragment;
            // MeshConfirmListener handles the dialog's confirm result, and
            // UnsetRoomDialogConfigurer receives the dialog itself so it can set up the dialog's
            // views.
            CommonDialog commonDialog = new CommonDialog<>(null, null, 1, fragment.getActivity(), new MeshConfirmListener(fragment));
            commonDialog.viewCreatedListener = new UnsetRoomDialogConfigurer(fragment, commonDialog);
            commonDialog.show(fragment.getChildFragmentManager(), "open_ble");
            // Returning here skips finishProvision while the dialog is shown.
            return;
        }
        Britetro_MeshDeviceListSelectFragment.finishProvision(owner.fragment);
    }
}
