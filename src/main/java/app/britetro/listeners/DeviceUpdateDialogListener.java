/*
 * Handles the forced firmware update dialog on the device detail screen. Choosing upgrade closes
 * the dialog and routes to the update page with the version's details. Choosing cancel closes the
 * whole detail activity.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import app.britetro.ui.dialog.FirmwareForceUpdateDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;

public class DeviceUpdateDialogListener implements FirmwareForceUpdateDialog.FirmwareUpdateListener {

    public final Britetro_DeviceDetailActivity activity;

    public final FirmwareForceUpdateDialog dialog;

    public final ArgDeviceVersion version;

    public DeviceUpdateDialogListener(Britetro_DeviceDetailActivity activity, FirmwareForceUpdateDialog dialog, ArgDeviceVersion version) {
        this.activity = activity;
        this.dialog = dialog;
        this.version = version;
    }

    @Override
    public void onUpgrade() {
        // Dismissed before navigating, so the dialog is not left over the activity when the update
        // page opens.
        dialog.dismiss();
        // ARouter builds "/device/update" with the version's device id, firmware type, current and
        // new version and firmware URL. Progress 0, mesh address 0 and both flags false are fixed
        // for this path.
        ARouter.getInstance()
                .build("/device/update")
                .withString("deviceId", version.getDeviceId())
                .withString("firmwareType", version.getFirmwareType())
                .withString("currVersion", version.getCurrFullVersion())
                .withString("newVersion", version.getNewFirmwareVersion())
                .withInt("progress", 0)
                .withBoolean("isUpdateNearField", false)
                .withBoolean("isNeedLongPress", false)
                .withString("firmwareUrl", version.getUrl())
                .withInt("meshAddress", 0)
                .navigation(activity);
    }

    @Override
    public void onCancel() {
        // Cancel finishes the activity rather than only closing the dialog, so the detail screen
        // is not kept without an update.
        activity.finish();
    }
}
