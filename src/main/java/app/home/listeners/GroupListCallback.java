/*
 * Builds the mesh group list for the fragment's room when group loading succeeds. It first picks
 * groups from the home view model: only that room's groups for an ordinary room id, and all groups
 * for the ids "-199" and "100". Ordinary rooms get a flat list. The two special ids get a list
 * split by room, with rooms sorted by floor and each section led by a header row. The result
 * replaces the adapter data and sets the binding's empty flag; a failure changes nothing.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.data.model.SmartGroupModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_MeshGroupFragment;
import ai.star.oem.R;

import android.text.TextUtils;

import app.device.api.HouseManager;
import app.net.callback.AbstractCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 加载分组
 */
public class GroupListCallback extends AbstractCallback {
    public final Britetro_MeshGroupFragment.GroupLoadTask owner;

    public GroupListCallback(Britetro_MeshGroupFragment.GroupLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int errorCode, String message) {
    }

    @Override
    public void onSuccess(Object o) {
        Britetro_MeshGroupFragment fragment = owner.outer;
        Britetro_HomeViewModel viewModel = fragment.homeViewModel;
        String roomId = fragment.roomId;
        List<Britetro_MeshGroupModel> groups;
        if (!"-199".equals(roomId) && !"100".equals(roomId)) {
            // 只保留当前房间的分组，设备数不超过1的类型8、11分组除外
            groups = new ArrayList<>();
            List<Britetro_MeshGroupModel> allGroups = viewModel.meshGroups;
            if (allGroups != null) {
                for (Britetro_MeshGroupModel group : allGroups) {
                    // For example, a type 8 group with one device is dropped, one with two devices
                    // is kept, and a group of any other type is kept at any count.
                    if (TextUtils.equals(group.getRoomId(), roomId)
                            && (group.getType() != 8 && group.getType() != 11 || group.getDeviceCount() > 1)) {
                        groups.add(group);
                    }
                }
            }
        } else {
            // The view model's own list is used directly here, not a copy, and it may be null.
            groups = viewModel.meshGroups;
        }

        List<SmartGroupModel> data = new ArrayList<>();
        if (groups != null && !groups.isEmpty()) {
            if (!"-199".equals(fragment.roomId) && !"100".equals(fragment.roomId)) {
                for (Britetro_MeshGroupModel group : groups) {
                    SmartGroupModel model = new SmartGroupModel(group);
                    data.add(model);
                }
            } else {
                // Rooms come from the LiveData's current value; if that is null, the result stays
                // empty even when groups exist.
                List<Britetro_HomeRoomModel> rooms = fragment.homeViewModel.roomsLiveData.getValue();
                int currentFloor = HouseManager.getInstance().currentFloor;
                if (rooms != null) {
                    // The sort runs in place on the list held by the LiveData, ordering rooms by
                    // ascending floor.
                    Collections.sort(rooms, RoomFloorComparator.instance);

                    for (Britetro_HomeRoomModel room : rooms) {
                        // The room whose id is "-199" never gets a section.
                        if ("-199".equals(room.getRoomID())) {
                            continue;
                        }
                        // When the selected id is "-199", only rooms on the house's current floor
                        // are shown; for "100", rooms on every floor are shown.
                        if (!(room.getFloor() == currentFloor || !"-199".equals(fragment.roomId))) {
                            continue;
                        }

                        List<SmartGroupModel> roomGroups = new ArrayList<>();
                        for (Britetro_MeshGroupModel group : groups) {
                            // 同一房间的分组
                            if (TextUtils.equals(group.getRoomId(), room.getRoomID())) {
                                // A group is kept if it has more than one device, or at any count
                                // if it is neither a category nor a room lighting group. For
                                // example, a room lighting group with one device is left out.
                                if (group.getDeviceCount() > 1 || (!group.isCategoryGroup() && !group.isRoomLightingGroup())) {
                                    SmartGroupModel model = new SmartGroupModel(group);
                                    roomGroups.add(model);
                                }
                            }
                        }

                        // A room with no kept groups gets no header.
                        if (!roomGroups.isEmpty()) {
                            // 添加房间头部信息
                            String roomName = "100".equals(fragment.roomId) ?
                                    String.format("%s-%s", room.getFloorName(), room.getRoomName())
                                    : room.getRoomName();
                            // For "100", the header joins floor name and room name with a hyphen,
                            // such as "1F-Kitchen"; room "99" always uses the unassigned rooms
                            // string.
                            if (TextUtils.equals(room.getRoomID(), "99")) {
                                roomName = fragment.getString(R.string.unassigned_rooms);
                            }
                            SmartGroupModel modelGroup = new SmartGroupModel(true, room.getRoomID(), roomName);
                            data.add(modelGroup);
                            data.addAll(roomGroups);
                        }
                    }
                }
            }
        }

        // The empty flag is set first, and then the list is handed to the adapter.
        owner.outer.binding.setDataIsEmpty(data.isEmpty());
        owner.outer.meshAdapter.setList(data);
    }
}
