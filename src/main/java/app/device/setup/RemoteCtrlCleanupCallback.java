/*
 * After a device step succeeds, prunes the remote controls stored by the Yaokan SDK and uploads
 * what remains to the cloud. A control is deleted by uuid if its mac is empty, equals this
 * callback's mac, or repeats a mac/rid pair already kept. The remaining data is exported as a
 * device-list string and a remote string and uploaded, with the reply handed to
 * ConfigStateWithDeviceCallback along with the device from this success. A failure of the earlier
 * step posts a step 1 failure state instead.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import android.text.TextUtils;

import app.device.api.ApiCallbacks;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.RemoteCtrl;

import java.util.ArrayList;
import java.util.List;

public class RemoteCtrlCleanupCallback implements SimpleResultCallback {

    public final Britetro_DeviceConnectProgressViewModel viewModel;
    public final String mac;

    public RemoteCtrlCleanupCallback(Britetro_DeviceConnectProgressViewModel viewModel, String mac) {
        this.viewModel = viewModel;
        this.mac = mac;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        viewModel.stateLiveData.postValue(
                ConfigurationState.failure(1, errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object object) {
        ArgDevice device = (ArgDevice) object;
        List<RemoteCtrl> rcList = Yaokan.instance().getRcList();
        List<RemoteCtrl> keptList = new ArrayList<>();
        // A null list skips pruning, but the export and upload still run.
        if (rcList != null) {
            for (RemoteCtrl ctrl : rcList) {
                // Keep one controller per mac/rid pair of other devices; delete all others
                if (!TextUtils.isEmpty(ctrl.getMac()) && !TextUtils.equals(ctrl.getMac(), mac)) {
                    boolean duplicate = false;
                    // Linear scan over the kept entries. Example with this mac M: entries (A,r1),
                    // (A,r1), (A,r2), (M,r1) keep the first (A,r1) and (A,r2), and delete the
                    // second (A,r1) and (M,r1).
                    for (RemoteCtrl kept : keptList) {
                        if (TextUtils.equals(kept.getMac(), ctrl.getMac())
                                && TextUtils.equals(kept.getRid(), ctrl.getRid())) {
                            duplicate = true;
                            break;
                        }
                    }
                    if (!duplicate) {
                        keptList.add(ctrl);
                        continue;
                    }
                }
                // Reached for empty macs, this callback's own mac and duplicates; kept entries
                // skip it through continue.
                Yaokan.instance().deleteRcByUUID(ctrl.getUuid());
            }
        }
        // The exports run after the deletions, so the uploaded strings reflect the pruned set.
        String deviceListString = Yaokan.instance().exportDeviceListStringFromDB();
        String rcString = Yaokan.instance().exportRcString();
        // Despite its name, this variable holds the current house id, and it is what the upload
        // receives as its first argument.
        String deviceId = viewModel.deviceManager.currentHouseId;
        viewModel.deviceRegistration.exportYKInfoToCloud(deviceId, deviceListString, rcString,
                new ApiCallbacks.ListenerCallback<>(new ConfigStateWithDeviceCallback(viewModel, device)));
    }
}
