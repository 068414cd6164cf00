/*
 * Builds the rows of the OTA room list for the current floor, then emits them once and completes.
 * The floor data is converted into typed floor models. For the matching floor, a header row is
 * added, followed by one row per room with the number of devices there that need an update. The
 * counts come from the cached batch versions held by the mesh manager.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.main.ui.home.data.RoomOtaCountModel;
import ai.solvovex.app.britetro.main.ui.home.ota.OtaRoomDetailViewModel;
import ai.star.oem.R;

import android.text.TextUtils;

import app.mvvm.result.SimpleResultCallback;
import app.device.api.HouseManager;
import app.britetro.callbacks.AppUtils;

import com.alibaba.fastjson.JSON;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.device.entity.upgrade.BatchArgDeviceVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomOtaFetchCallback implements SimpleResultCallback<Object> {
    public final OtaRoomDetailViewModel viewModel;
    public final io.reactivex.ObservableEmitter emitter;

    @Override
    public void onFailure(int i, String str) {
        // On failure an empty list is emitted and the stream completes, so the screen gets no rows
        // instead of an error.
        this.emitter.onNext(Collections.emptyList());
        this.emitter.onComplete();
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is round-tripped through fastjson to turn an untyped object into floor
        // models.
        List<Britetro_FloorModel> floors = JSON.parseArray(JSON.toJSONString(obj), Britetro_FloorModel.class);
        ArrayList arrayList = new ArrayList();
        List<BatchArgDeviceVersion> data = this.viewModel.meshManager.cachedVersions;
        int floor = this.viewModel.deviceManager.currentFloor;
        if (floors != null) {
            for (Britetro_FloorModel floorModel : floors) {
                int floorNumber = AppUtils.parseIntOrZero(floorModel.getFloor());
                // Only the floor equal to the device manager's current floor is used; each floor
                // whose number matches adds its own header and rooms.
                if (floorNumber == floor) {
                    arrayList.add(new RoomOtaCountModel(floorNumber, floorModel.getFloorName()));
                    List<Britetro_SimpleRoomModel> roomList = floorModel.getRoomList();
                    if (roomList != null) {
                        // extra entry for devices without a room
                        Britetro_SimpleRoomModel unassignedRoom = new Britetro_SimpleRoomModel("99", com.blankj.utilcode.util.StringUtils.getString(R.string.unassigned_rooms));
                        unassignedRoom.setId("0");
                        unassignedRoom.setName(com.blankj.utilcode.util.StringUtils.getString(R.string.unassigned_rooms));
                        // Rooms are appended to the parsed list, so the unassigned entry with ID
                        // "0" is always the last one looped over.
                        roomList.add(unassignedRoom);
                        for (int i = 0; i < roomList.size(); i++) {
                            Britetro_SimpleRoomModel room = roomList.get(i);
                            String roomId = room.getId();
                            // devices of this room that need an update and have no net key or the current one
                            int count = 0;
                            if (data != null) {
                                // The floor net key is read once per room and compared with each
                                // device's key.
                                String netKey = HouseManager.getInstance().getFloorNetKey();
                                for (BatchArgDeviceVersion batchVersion : data) {
                                    // Versions are matched to the room by room ID. Counting stops
                                    // after the first matching entry that has a version list.
                                    if (TextUtils.equals(batchVersion.getRoomId(), roomId)) {
                                        List<ArgDeviceVersion> versionList = batchVersion.getVersionList();
                                        if (versionList != null) {
                                            for (ArgDeviceVersion deviceVersion : versionList) {
                                                ArgDevice device = ArgSessionManager.sharedInstance().getArgDeviceManager().getDevice(deviceVersion.getDeviceId());
                                                // A device is counted when it needs an update and
                                                // either has no net key or has the floor's key. For
                                                // example, with floor key K: a device with an empty
                                                // key is counted, one with key K is counted, and one
                                                // with key L is skipped.
                                                if (!TextUtils.isEmpty(device.getNetKey()) && !TextUtils.equals(device.getNetKey(), netKey) || !deviceVersion.checkVersionNeedUpdate()) {
                                                    continue;
                                                }
                                                count++;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // Real rooms are always listed; the unassigned room appears only if it
                            // has at least one device to update. The last-row flag goes to the
                            // final room looped over, which is the unassigned one, so that flag is
                            // lost when the unassigned row is left out.
                            if (!TextUtils.equals("0", room.getId()) || count > 0) {
                                arrayList.add(new RoomOtaCountModel(room.getId(), room.getName(), count, i == roomList.size() - 1));
                            }
                        }
                    }
                }
            }
        }
        this.emitter.onNext(arrayList);
        this.emitter.onComplete();
    }

    public RoomOtaFetchCallback(OtaRoomDetailViewModel viewModel, io.reactivex.ObservableEmitter emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }
}
