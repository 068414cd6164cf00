/*
 * Handles the buttons of the firmware upgrade dialog for one device. On upgrade it derives two
 * flags from the device model. It blocks the upgrade with a toast when a near-field connection is
 * needed but the shared BLE manager is not connected. Otherwise it dismisses the fragment's dialog
 * and opens the update page through ARouter with the version and device data. Cancel does nothing.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.britetro.ui.dialog.FirmwareForceUpdateDialog.FirmwareUpdateListener;
import app.mesh.provision.BleManagerHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;

public class FirmwareUpdateDialogListener implements FirmwareUpdateListener {
    /**
     * Supplies the upgrade dialog to dismiss and the activity to navigate from.
     */
    public final Britetro_HomeV1Fragment fragment;
    public final Britetro_HomeDeviceModel deviceModel;
    /**
     * Supplies the device id, firmware type, current and new versions and download URL passed to
     * the update page.
     */
    public final ArgDeviceVersion versionInfo;

    public FirmwareUpdateDialogListener(Britetro_HomeV1Fragment fragment, Britetro_HomeDeviceModel deviceModel, ArgDeviceVersion versionInfo) {
        this.fragment = fragment;
        this.deviceModel = deviceModel;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onUpgrade() {
        // Near-field update is needed only for a mesh device that is not a gateway; for example, a
        // mesh gateway leaves this false.
        boolean needNearField = false;
        if (deviceModel.isMeshDevice() && !deviceModel.isGateway()) {
            needNearField = true;
        }

        // Note-pager and remote-control model types set this flag; it is only passed on to the
        // update page as isNeedLongPress.
        boolean needLongPress = false;
        if (ArgDevice.isNotePager(deviceModel.getModelTypeId()) || ArgDevice.isRemoteControl(deviceModel.getModelTypeId())) {
            needLongPress = true;
        }


        // The connection state matters only when near-field is needed, so a non-mesh or gateway
        // device goes on to navigation whatever the BLE state.
        if (needNearField && !BleManagerHolder.Holder.INSTANCE.isConnected()) {
            // mesh without gateway and without connected device, require near-field connect
            ToastUtil.showShortToast(R.string.not_connect_nearby_device);
            return;
        }
        // The upgrade dialog is dismissed only when navigation goes ahead; after the early return
        // it is left as is.
        fragment.upgradeDialog.dismiss();

        // Navigate to the upgrade page
        ARouter.getInstance().build("/device/update")
                .withString("deviceId", versionInfo.getDeviceId())
                .withString("firmwareType", versionInfo.getFirmwareType())
                .withString("currVersion", versionInfo.getCurrFullVersion())
                .withString("newVersion", versionInfo.getNewFirmwareVersion())
                .withInt("progress", 0)
                .withBoolean("isUpdateNearField", needNearField)
                .withBoolean("isNeedLongPress", needLongPress)
                .withString("firmwareUrl", versionInfo.getUrl())
                .withInt("meshAddress", deviceModel.getMeshPrimaryAddress())
                .navigation(fragment.getActivity());
    }

    /**
     * Cancel takes no action here.
     */
    @Override
    public void onCancel() {

    }
}
