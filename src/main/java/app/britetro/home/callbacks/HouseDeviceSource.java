/*
 * Supplies an Observable step that fetches the current switch status for a house's devices before
 * passing the house detail on. Devices are split into those with an ID and those without. The IDs
 * of non-BLE devices go out in one status request for the current house, and the RoomSubscriber
 * handed to that request merges the answer, republishes the devices and completes the stream. When
 * there is nothing to query, the detail is emitted unchanged at once.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import android.text.TextUtils;

import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.MapCacheCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HouseDeviceSource implements ObservableOnSubscribe {

    public final Britetro_HomeViewModel viewModel;
    public final ExArgHouseDetail houseDetail;

    public HouseDeviceSource(Britetro_HomeViewModel britetro_HomeViewModel, ExArgHouseDetail exArgHouseDetail) {
        this.viewModel = britetro_HomeViewModel;
        this.houseDetail = exArgHouseDetail;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Objects.requireNonNull(viewModel);
        List<Britetro_HomeDeviceModel> homeDeviceModels = houseDetail.getHomeDeviceModels();
        // Example: models A (ID "1", another node type), B (ID "2", BLE) and C (no ID) give
        // devices [A, B], devicesWithoutId [C] and statusDeviceIds ["1"].
        if (homeDeviceModels != null && !homeDeviceModels.isEmpty()) {
            ArrayList devices = new ArrayList<>();
            ArrayList devicesWithoutId = new ArrayList<>();
            ArrayList<String> statusDeviceIds = new ArrayList<>();
            for (Britetro_HomeDeviceModel model : homeDeviceModels) {
                if (!TextUtils.isEmpty(model.getDeviceID())) {
                    devices.add(model);
                    // Only non-BLE devices have their status queried from the server
                    if (!TextUtils.equals(model.getNodeType(), "BLE")) {
                        statusDeviceIds.add(model.getDeviceID());
                    }
                    continue;
                }
                devicesWithoutId.add(model);
            }
            // When there are only BLE or ID-less devices, nothing is requested and the lists built
            // above are dropped, so the detail keeps its original device order.
            if (statusDeviceIds.isEmpty()) {
                emitter.onNext(houseDetail);
                emitter.onComplete();
            } else {
                DeviceRepository2 repository = viewModel.deviceManager;
                String houseId = viewModel.homeSessionManager.currentHouseId;
                RoomSubscriber roomSubscriber = new RoomSubscriber(viewModel, devices, devicesWithoutId, homeDeviceModels, emitter, houseDetail);
                DeviceRepository dataSource = repository.requester;
                MapCacheCallback statusCallback = new MapCacheCallback(repository, roomSubscriber);
                Objects.requireNonNull(dataSource);
                // This branch leaves the emitter open. The RoomSubscriber wrapped in the status
                // callback is what emits the detail and completes it.
                ArgDevice.getDevicesStatusInHouseByIds(houseId, statusDeviceIds, new ApiCallbacks.ListenerCallback<>(statusCallback));
            }
        } else {
            emitter.onNext(houseDetail);
            emitter.onComplete();
        }
    }
}
