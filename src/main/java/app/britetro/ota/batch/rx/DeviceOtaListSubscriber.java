/*
 * Builds, when subscribed, the list of devices in one room that need a firmware update, working
 * from the mesh manager's cached version data. Entries whose room id equals roomId are scanned,
 * devices bound to another floor's net key are skipped, and every device whose version needs an
 * update becomes a BatchDeviceOtaModel filled from meshManager.getDevice2. The finished list is
 * emitted once and the source completes.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

import android.text.TextUtils;

import app.device.api.HouseManager;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.device.entity.upgrade.BatchArgDeviceVersion;
import com.dorrovo.argracesdk.device.entity.upgrade.BatchDeviceOtaModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class DeviceOtaListSubscriber implements ObservableOnSubscribe {
    public final BatchOtaViewModel viewModel;
    public final String roomId;

    public DeviceOtaListSubscriber(BatchOtaViewModel viewModel, String roomId) {
        this.viewModel = viewModel;
        this.roomId = roomId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // 获取缓存数据
        List<BatchArgDeviceVersion> batchList = viewModel.meshManager.cachedVersions;
        List<BatchDeviceOtaModel> allList = new ArrayList<>();
        String netKey = HouseManager.getInstance().getFloorNetKey();

        for (BatchArgDeviceVersion batchArgDeviceVersion : batchList) {
            // TextUtils.equals treats two nulls as equal, so a null roomId matches entries whose
            // room id is also null.
            if (TextUtils.equals(roomId, batchArgDeviceVersion.getRoomId())) {
                List<ArgDeviceVersion> devices = batchArgDeviceVersion.getVersionList();
                if (devices != null) {
                    for (ArgDeviceVersion deviceVersion : devices) {
                        ArgDevice argDevice = ArgSessionManager.sharedInstance().getArgDeviceManager().getDevice(deviceVersion.getDeviceId());
                        // Devices with an empty net key are kept; only a non-empty key that
                        // differs from the current floor's key excludes a device.
                        if (!TextUtils.isEmpty(argDevice.getNetKey()) && !TextUtils.equals(argDevice.getNetKey(), netKey)) {
                            continue;
                        }
                        if (deviceVersion.checkVersionNeedUpdate()) {
                            // The display fields come from meshManager.getDevice2, while the net
                            // key check above used the session's device manager.
                            ArgDevice entity = viewModel.meshManager.getDevice2(deviceVersion.getDeviceId());
                            BatchDeviceOtaModel model = new BatchDeviceOtaModel();
                            model.setDeviceId(deviceVersion.getDeviceId());
                            model.setDeviceName(entity.getName());
                            model.setMeshAddress(entity.getMeshPrimaryAddress());
                            model.setMac(entity.getMac());
                            model.setIcon(entity.getImage());
                            model.setDeviceVersion(deviceVersion);

                            allList.add(model);
                        }
                    }
                }
            }
        }
        // The list is emitted even when nothing matched, so subscribers get an empty list rather
        // than no value.
        emitter.onNext(allList);
        emitter.onComplete();
    }
}
