/*
 * Turns an extended house detail into a list of simple room models for the listener. Rooms are
 * sorted with HouseManager's comparator, one room id is skipped, and each model carries the room's
 * id, name and device count. A null detail is reported as onFailure(-1, null) when a listener
 * exists.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;

import android.text.TextUtils;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RoomSummaryCallback extends CachedRepository.ListenerWrapper<ExArgHouseDetail> {
    public final HouseManager repository;
    public RoomSummaryCallback(HouseManager repository, SimpleResultCallback listener) {
        super(listener);
        this.repository = repository;
    }

    @Override
    public void onSuccess(ExArgHouseDetail data) {
        if (data != null && listener != null) {
            //房间列表
            List<Britetro_SimpleRoomModel> rooms = null;
            // A null manager fails here, before any room is processed.
            Objects.requireNonNull(repository);
            // Without house data or a room list, rooms stays null and the listener receives null
            // as a success, not an empty list or a failure.
            if (data.hasHouseData() && data.getHouseDetail().getRoomList() != null) {
                ArgHouseDetail houseDetail = data.getHouseDetail();
                // Reorders the list returned by getRoomList in place before the models are built,
                // so the output follows the comparator's order.
                Collections.sort(houseDetail.getRoomList(), HouseManager.roomSortComparator);
                rooms = new ArrayList<>();
                for (ArgRoomInfo room : houseDetail.getRoomList()) {
                    // the room with id "99" is left out of the list
                    if (TextUtils.equals(room.getRoomId(), "99")) {
                        continue;
                    }
                    Britetro_SimpleRoomModel model = new Britetro_SimpleRoomModel(room.getRoomId(), room.getName());
                    rooms.add(model);
                    // When the device list is null, setDeviceCount is not called for that model.
                    List<ArgDevice> devices = room.getDevices();
                    if (devices != null) {
                        model.setDeviceCount(devices.size());
                    }
                }
            }
            listener.onSuccess(rooms);
        } else {
            if (listener != null) {
                listener.onFailure(-1, null);
            }
        }
    }
}
