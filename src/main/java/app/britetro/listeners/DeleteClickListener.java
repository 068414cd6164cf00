/*
 * Handles the tap on a device's remove action in the detail screen. It stops with a toast when the
 * activity's device is low-power and Bluetooth is missing or off. Otherwise it picks a dialog
 * title and message from the view model's current device and shows a confirmation dialog. That
 * dialog's confirm goes to UnbindDeviceConfirmListener with the same device, and
 * TitledDialogConfigurer applies the chosen texts. The dialog is stored on the activity as
 * commonDialog before it is shown.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import app.mesh.group.MeshController;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeleteClickListener
        implements View.OnClickListener {
    public final Britetro_DeviceDetailActivity activity;

    public DeleteClickListener(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArgDevice device = activity.device;
        // A null default adapter, meaning no Bluetooth hardware, is treated the same as a disabled
        // one, so the dialog never opens for a low-power device.
        if (device != null && device.isLowPowerDevice() &&
                (BluetoothAdapter.getDefaultAdapter() == null || !BluetoothAdapter.getDefaultAdapter().isEnabled())) {
            ToastUtil.showShortToast(R.string.open_ble);
            return;
        }
        ArgDevice currentDevice = activity.viewModel.device.getValue();
        // A mesh node counts as offline only when both the device record and the mesh controller,
        // asked by primary address, report it offline; gateways never count.
        boolean offlineMeshDevice = currentDevice != null && currentDevice.isMeshDevice() && !currentDevice.isGateway()
                && !currentDevice.isOnline()
                && !MeshController.InstanceHolder.instance.isOnline(currentDevice.getMeshPrimaryAddress());
        boolean isMeshGateway = activity.isGateway();
        int titleResId = R.string.common_action_remove;
        int resId;
        // The gateway message takes priority. Offline low-power devices, door sensors and body
        // sensors fall through to the generic message and keep the plain remove title.
        if (isMeshGateway) {
            resId = R.string.device_delete_message_mesh_gateway;
        } else if (offlineMeshDevice && !currentDevice.isLowPowerDevice() && !currentDevice.isDoorSensor()
                && !currentDevice.isBodySensor()) {
            resId = R.string.remove_mesh_device_offline_tips;
            titleResId = R.string.continue_remove;
        } else {
            resId = R.string.device_delete_message;
        }
        CommonDialog dialog = new CommonDialog<>(null,
                1, activity, new UnbindDeviceConfirmListener(activity, currentDevice));
        activity.commonDialog = dialog;
        // Assigned before showNow, which shows the dialog synchronously, so the title and message
        // are in place for its view.
        dialog.viewCreatedListener = new TitledDialogConfigurer(activity, titleResId, resId);
        dialog.showNow(activity.getSupportFragmentManager(), "dialogDelete");

    }
}
