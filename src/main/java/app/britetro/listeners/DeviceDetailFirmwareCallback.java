/*
 * Callback for a firmware-version request on the device detail screen. It shows a loading dialog
 * while the request runs. On success it gets the BLE and Wi-Fi entries from the view model, shows
 * each row, and writes the current version unless an upgrade step is recorded. It adds a red dot
 * and starts an upgrade-progress check when the new build number is higher. Row titles then depend
 * on whether a Wi-Fi entry exists. On failure, only BLE devices have their row reset to the
 * activity's stored version.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.net.callback.AbstractCallback;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;

import java.util.List;

public class DeviceDetailFirmwareCallback extends AbstractCallback {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailFirmwareCallback(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        ArgDevice value = activity.viewModel.device.getValue();
        // Failure changes the UI only for BLE nodes, whose row falls back to the version string
        // the activity already holds.
        if (value != null && TextUtils.equals(value.getNodeType(), "BLE")) {
            activity.binding.itemBleFirmwareUpdate.setDetail(activity.firmwareVersion);
        }
    }

    @Override
    public void onSuccess(Object data) {
        List<ArgDeviceVersion> versionList = (List<ArgDeviceVersion>) data;
        boolean hasWifiVersion = false;

        ArgDeviceVersion bleVersion = activity.viewModel.findBleFirmware();
        if (bleVersion != null) {
            // Both versions are lower-cased before parsing and display, so the row shows the
            // lower-case text.
            String currVersion = bleVersion.getCurrFullVersion().toLowerCase();
            String newVersion = bleVersion.getNewFirmwareVersion().toLowerCase();
            int currNum = 0;
            int newNum = 0;
            try {
                // The build number is the text after the last dot, cut to its last four
                // characters. For example, "v1.2.30105" gives "30105", then "0105", which parses
                // to 105. With no dot, lastIndexOf returns -1 and the whole string is used.
                String str1 = currVersion.substring(currVersion.lastIndexOf(".") + 1);
                String str2 = newVersion.substring(newVersion.lastIndexOf(".") + 1);
                if (str1.length() > 4) str1 = str1.substring(str1.length() - 4);
                if (str2.length() > 4) str2 = str2.substring(str2.length() - 4);
                // If parsing throws, any number not yet parsed stays 0. So a failed newNum leaves
                // no positive difference unless currNum is negative.
                currNum = Integer.parseInt(str1);
                newNum = Integer.parseInt(str2);
            } catch (Exception e) {
                // keep defaults
            }

            activity.binding.itemBleFirmwareUpdate.setVisibility(View.VISIBLE);
            // The version is written only when no upgrade step is recorded.
            // DeviceDetailUpgradeStatusCallback sets pendingRequests from the OTA step during an
            // update, which keeps its "updating" text in place.
            if (activity.viewModel.pendingRequests <= 0) {
                activity.binding.itemBleFirmwareUpdate.setDetail(currVersion);
                Britetro_DeviceDetailViewModel vm = activity.viewModel;
                String devId = activity.deviceId;
                // Remote-control devices whose current version passes AppUtils.isVersionAbove103
                // post false to loadingFlag. All other devices post true.
                if (vm.serviceRepo.findDevice(vm.getApplication(), devId).isRemoteControl()
                        && AppUtils.isVersionAbove103(currVersion)) {
                    vm.loadingFlag.postValue(false);
                } else {
                    vm.loadingFlag.postValue(true);
                }
            }

            // Example: current 0105 and new 0106 give 106 - 105 = 1 > 0, so the red dot shows and
            // upgrade progress is queried for this firmware type.
            if (newNum - currNum > 0) {
                activity.binding.itemBleFirmwareUpdate.setRedDotViewVisibility(View.VISIBLE);
                activity.viewModel.checkUpgradeProgress(activity.getDeviceIdOrDefault(), bleVersion.getFirmwareType());
            }
        }

        ArgDeviceVersion wifiVersion = activity.viewModel.findWifiFirmware();
        if (wifiVersion != null) {
            hasWifiVersion = true;
            String currVersion = wifiVersion.getCurrFullVersion().toLowerCase();
            String newVersion = wifiVersion.getNewFirmwareVersion().toLowerCase();
            int currNum = 0;
            int newNum = 0;
            try {
                String str1 = currVersion.substring(currVersion.lastIndexOf(".") + 1);
                String str2 = newVersion.substring(newVersion.lastIndexOf(".") + 1);
                if (str1.length() > 4) str1 = str1.substring(str1.length() - 4);
                if (str2.length() > 4) str2 = str2.substring(str2.length() - 4);
                currNum = Integer.parseInt(str1);
                newNum = Integer.parseInt(str2);
            } catch (Exception e) {
                // keep defaults
            }

            activity.binding.itemWifiFirmwareUpdate.setVisibility(View.VISIBLE);
            // retryCount does for the Wi-Fi row what pendingRequests does for the BLE row. The
            // upgrade status callback sets it from the OTA step.
            if (activity.viewModel.retryCount <= 0) {
                activity.binding.itemWifiFirmwareUpdate.setDetail(currVersion);
            }
            if (newNum - currNum > 0) {
                activity.binding.itemWifiFirmwareUpdate.setRedDotViewVisibility(View.VISIBLE);
                activity.viewModel.checkUpgradeProgress(activity.getDeviceIdOrDefault(), wifiVersion.getFirmwareType());
            }
        }

        // With no Wi-Fi entry, devices that are both mesh and isAirPureLight still show an empty
        // Wi-Fi row, and the BLE row is titled as an MCU update. Other devices hide the Wi-Fi row
        // and use the plain firmware title.
        if (!hasWifiVersion) {
            if (activity.device != null && activity.device.isMeshDevice() && activity.device.isAirPureLight()) {
                activity.binding.itemWifiFirmwareUpdate.setVisibility(View.VISIBLE);
                activity.binding.itemWifiFirmwareUpdate.setDetail("");
                activity.binding.itemBleFirmwareUpdate.setTitleText(activity.getString(R.string.mcu_update));
            } else {
                activity.binding.itemWifiFirmwareUpdate.setVisibility(View.GONE);
                activity.binding.itemBleFirmwareUpdate.setTitleText(activity.getString(R.string.firmware_update));
            }
        } else {
            activity.binding.itemBleFirmwareUpdate.setTitleText(activity.getString(R.string.mcu_update));
        }
    }
}
