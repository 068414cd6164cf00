/*
 * Handles clicks on the firmware update row of the device detail screen, and only acts when the
 * view model holds a device. A hidden red dot means the firmware is current and only a toast is
 * shown. Otherwise it checks that a non-near-field device is online, that a near-field device is
 * reachable or is a remote control or notepaper, and that no other firmware or device update is
 * running. It then routes to "/device/update" with request code 1, passing version details from
 * findBleFirmware together with the mesh address and MAC.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;

import app.mesh.group.MeshController;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;

/**
 * 固件更新
 */
public final class FirmwareUpdateClickListener2 implements View.OnClickListener {

    public final Britetro_DeviceDetailActivity activity;

    public FirmwareUpdateClickListener2(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ArgDevice value = activity.viewModel.device.getValue();
        if (value != null) {
            // The red dot's visibility is what marks a newer firmware as available; any state
            // other than VISIBLE leads to the newest-version toast.
            int visibility = activity.binding.itemBleFirmwareUpdate.redDotView.getVisibility();
            if (visibility != View.VISIBLE) {
                ToastUtil.showShortToast(R.string.device_firmware_newest_version);
            } else {
                int progress = activity.viewModel.pendingRequests;
                // Near-field updates cover mesh devices that are not gateways. These skip the
                // cloud online check and depend on the mesh controller's local and online state.
                // Remote controls and notepapers are flagged as needing a long press.
                boolean isUpdateNearField = value.isMeshDevice() && !value.isGateway();
                boolean isNeedLongPress = value.isRemoteControl() || value.isNotepaper();
                int meshPrimaryAddress = value.getMeshPrimaryAddress();
                String mac = value.getMac();
                MeshController meshController = MeshController.InstanceHolder.instance;
                boolean connected = meshController.isLocalDevice(meshPrimaryAddress);
                boolean nearby = meshController.isOnline(meshPrimaryAddress);
                MeshOtaHelper helper = activity.meshOtaHelper;
                boolean otaUpdating = helper != null && helper.isOtaRunning();
                MeshOtaHelper currentHelper = activity.meshOtaHelper;
                // The helper's updateMode is compared with this device's positive mesh address.
                // otaUpdating without currentDeviceUpdating means the helper is busy with another
                // device.
                boolean currentDeviceUpdating = currentHelper != null && meshPrimaryAddress > 0
                        && currentHelper.updateMode == meshPrimaryAddress;
                if (!isUpdateNearField && !value.isOnline()) {
                    ToastUtil.showShortToast(R.string.device_firmware_offline);
                } else {
                    // A near-field device that is neither connected nor nearby gets a toast for
                    // its type (door sensor, body sensor, rotation switch or generic) and the
                    // click stops there. Only remote controls and notepapers continue, and they
                    // skip the busy checks in the else branch.
                    if (isUpdateNearField && !connected && !nearby) {
                        if (value.isDoorSensor()) {
                            ToastUtil.showShortToast(R.string.not_connect_nearby_door_sensor_device);
                            return;
                        }
                        if (value.isBodySensor()) {
                            ToastUtil.showShortToast(R.string.not_connect_nearby_body_sensor_device);
                            return;
                        }
                        if (value.isRotateSwitch()) {
                            ToastUtil.showShortToast(R.string.not_connect_nearby_rotation_switch_device);
                            return;
                        }
                        if (!value.isRemoteControl() && !value.isNotepaper()) {
                            ToastUtil.showShortToast(R.string.not_connect_nearby_device);
                            return;
                        }
                    } else {
                        // Only a value strictly between 0 and 100 blocks the update. For example,
                        // 40 shows the toast, while 0 or 100 continue.
                        int otherFirmwareProgress = activity.viewModel.retryCount;
                        if (otherFirmwareProgress > 0 && otherFirmwareProgress < 100) {
                            ToastUtil.showShortToast(R.string.updating_other_firmware);
                            return;
                        }
                        if (otaUpdating && !currentDeviceUpdating) {
                            ToastUtil.showShortToast(R.string.updating_other_device);
                            return;
                        }
                    }
                    // With no firmware version found, the current version, new version and url
                    // become empty strings and firmwareType stays "", so no route extra is null.
                    ArgDeviceVersion version = activity.viewModel.findBleFirmware();
                    String firmwareType = "";
                    String newFirmwareVersion;
                    String url;
                    String currFullVersion;
                    if (version != null) {
                        currFullVersion = version.getCurrFullVersion();
                        newFirmwareVersion = version.getNewFirmwareVersion();
                        url = version.getUrl();
                        firmwareType = version.getFirmwareType();
                    } else {
                        currFullVersion = "";
                        newFirmwareVersion = "";
                        url = "";
                    }
                    ARouter.getInstance().build("/device/update").withString("deviceId", activity.getDeviceIdOrDefault())
                            .withString("firmwareType", firmwareType).withString("currVersion", currFullVersion)
                            .withString("newVersion", newFirmwareVersion).withInt("progress", progress)
                            .withBoolean("isUpdateNearField", isUpdateNearField).withBoolean("isNeedLongPress", isNeedLongPress)
                            .withString("firmwareUrl", url).withInt("meshAddress", meshPrimaryAddress)
                            .withString("macAddress", mac).navigation(activity, 1);
                }
            }
        }
    }

}
