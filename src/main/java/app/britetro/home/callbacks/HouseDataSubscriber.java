/*
 * Builds the home's state for one house from local cache when subscribed: it restores the saved
 * floor, reads cached rooms and groups from the house store, registers devices and mesh nodes,
 * then emits the room list once and completes. Floors and devices are posted through the view
 * model's LiveData. The device list is also stored on homeSessionManager, where HouseDetailMerger
 * reads it to skip duplicates.
 */
package app.britetro.home.callbacks;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.transport.Element;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;
import app.home.helper.MmkvStore;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgSubDevice;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HouseDataSubscriber implements io.reactivex.ObservableOnSubscribe {
    public final Britetro_HomeViewModel viewModel;
    public final String houseId;

    public HouseDataSubscriber(Britetro_HomeViewModel viewModel, String houseId) {
        this.viewModel = viewModel;
        this.houseId = houseId;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        List<Britetro_HomeFloorModel> floorModels = viewModel.homeSessionManager.loadFloorList(houseId);
        // 回填当前楼层
        MmkvStore houseStore = MmkvStore.getHouseStore();
        String floorKey = String.format("house_current_floor_%s", houseId);
        // The saved floor is keyed per house and defaults to 1. If no floor model matches it,
        // floor 1 is used instead: saved floor 3 with floors 1 and 2 switches to 1.
        int currentFloor = houseStore.kv.getInt(floorKey, 1);
        boolean hasFloor = false;
        // When loadFloorList returns null, no network switch happens and floorListLiveData is not
        // posted.
        if (floorModels != null) {
            Iterator<Britetro_HomeFloorModel> it = floorModels.iterator();
            while (it.hasNext()) {
                Britetro_HomeFloorModel floorModel = it.next();
                if (floorModel.getFloor() == currentFloor) {
                    hasFloor = true;
                    viewModel.switchNetwork(currentFloor);
                    break;
                }
            }
            if (!hasFloor) {
                viewModel.switchNetwork(1);
            }
        }
        if (floorModels != null) {
            viewModel.floorListLiveData.postValue(floorModels);
        }

        // get rooms from cache
        String roomListJson = MmkvStore.getHouseStore().getString(
                String.format("room_list_%s_%s", AppUtils.getLastLoginAccount(), houseId));
        // The room cache key joins the last login account and the house id. A missing or empty
        // entry, or JSON that parses to null, falls back to an empty list.
        List<Britetro_HomeRoomModel> roomModels = null;
        if (!TextUtils.isEmpty(roomListJson)) {
            roomModels = (List<Britetro_HomeRoomModel>) com.blankj.utilcode.util.GsonUtils.fromJson(
                    roomListJson, com.blankj.utilcode.util.GsonUtils.getListType(Britetro_HomeRoomModel.class));
        }
        if (roomModels == null) {
            roomModels = new ArrayList<>();
        }
        // Gathers every device of every cached room, mesh or not, into one list for
        // devicesLiveData, and maps each holder id to its SDK device form.
        List<Britetro_HomeDeviceModel> meshDevices = new ArrayList<>();
        String netKey = viewModel.homeSessionManager.getFloorNetKey();
        // If two devices share a holder id, the later one overwrites the earlier in this map.
        Map<String, ArgDevice> networkDevices = new HashMap<>();
        for (Britetro_HomeRoomModel roomModel : roomModels) {
            // get devices
            List<Britetro_HomeDeviceModel> deviceModels = roomModel.getDeviceModels();
            if (deviceModels != null && !deviceModels.isEmpty()) {
                meshDevices.addAll(deviceModels);
                for (Britetro_HomeDeviceModel deviceModel : deviceModels) {
                    networkDevices.put(deviceModel.getDeviceHolderID(), deviceModel.convertToArgDevice());
                    if (deviceModel.isMeshDevice()) {
                        // A mesh device is registered only if it has no net key or its key equals
                        // the one getFloorNetKey returns after the floor switch above.
                        if (TextUtils.isEmpty(deviceModel.getNetKey())
                                || TextUtils.equals(deviceModel.getNetKey(), netKey)) {
                            Map<Integer, Element> elements = new HashMap<>();
                            // add mesh node
                            if (deviceModel.getSubDevices() != null) {
                                for (ArgSubDevice subDevice : deviceModel.getSubDevices()) {
                                    Element element = new Element(subDevice.getMeshAddress(), 0, Collections.emptyMap());
                                    // Sub-devices become elements keyed by mesh address; a
                                    // repeated address keeps the last one.
                                    elements.put(subDevice.getMeshAddress(), element);
                                }
                            }
                            // Without a device key the node is not inserted, even though its
                            // elements were built.
                            if (!TextUtils.isEmpty(deviceModel.getMeshDevKey())) {
                                BleMeshController.getInstance().insertMeshNode(deviceModel.getDeviceID(),
                                        deviceModel.getMeshPrimaryAddress(),
                                        MeshParserUtils.toByteArray(deviceModel.getMeshDevKey()),
                                        elements);
                            }
                        }
                    }
                }
            }
        }
        // The SDK receives the full map only after the loop has covered all rooms.
        ArgSessionManager.sharedInstance().configMutableDevices(networkDevices);
        viewModel.devicesLiveData.postValue(meshDevices);
        viewModel.homeSessionManager.deviceModels = meshDevices;
        // get groups from cache
        String groupListJson = MmkvStore.getHouseStore().getString(
                String.format("GROUP_list_%s_%s", AppUtils.getLastLoginAccount(), houseId));
        List<ArgMeshGroup> meshGroups = null;
        if (!TextUtils.isEmpty(groupListJson)) {
            meshGroups = (List<ArgMeshGroup>) com.blankj.utilcode.util.GsonUtils.fromJson(groupListJson, com.blankj.utilcode.util.GsonUtils.getListType(ArgMeshGroup.class));
        }
        if (meshGroups != null) {
            // Group binding locks on the view model so it does not interleave with other code
            // synchronized on it; it is skipped when there is no group cache.
            synchronized (viewModel) {
                viewModel.bindGroupsToRooms(roomModels, meshGroups, true);
            }
        }
        // Rooms are emitted only after bindGroupsToRooms has run on them.
        emitter.onNext(roomModels);
        emitter.onComplete();
    }
}
