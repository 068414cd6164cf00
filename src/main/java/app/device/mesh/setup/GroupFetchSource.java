/*
 * Emits the list of mesh groups that a device should join for a room. Remote controls with flag
 * false, and devices that are not lighting devices, get an empty list and completion at once. A
 * lighting device in a room that is not a lighting room gets at most one group, built from the
 * locally resolved group address. In a lighting room, the locally found lighting group goes into
 * the list first. Then a category-group request is made, and GroupInfoCallback receives the partly
 * filled list and the emitter, so that callback decides when the stream ends.
 */
package app.device.mesh.setup;

import app.text.TextHelper;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.GroupInfoObserver;

import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupFetchSource implements ObservableOnSubscribe {
    public final RoomGroupController owner;
    public final boolean flag;
    public final String roomId;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ArrayList groups = new ArrayList();
        // When flag is true, a remote control skips this branch and is tested as a lighting device
        // instead.
        if (!flag && owner.device.isRemoteControl()) {
            emitter.onNext(groups);
            emitter.onComplete();
        } else if (owner.device.isLightingDevice()) {
            if (owner.isLightingRoom) {
                Britetro_MeshGroupModel lightingGroup = owner.findLightingGroup(roomId);
                // A missing local lighting group is not an error. The list simply starts empty
                // before the server result is added.
                if (lightingGroup != null) {
                    groups.add(lightingGroup);
                }

                String houseId = owner.meshConfig.currentHouseId;
                DeviceRepository2 deviceService = owner.deviceService;
                String deviceId = owner.device.getDeviceId();
                GroupInfoCallback callback = new GroupInfoCallback(owner, groups, emitter);
                DeviceRepository requester = deviceService.requester;
                GroupInfoObserver observer = new GroupInfoObserver(requester, callback);
                ArgHTTPClient client = ArgHTTPClient.userServiceClient();
                String url = "/api/mesh-group/category-group";
                HashMap<String, Object> params = TextHelper.newMapWithTwo("houseId", houseId, "roomId", roomId);
                // The device id is sent under the key deviceName.
                params.put("deviceName", deviceId);

                // The request runs on the computation scheduler and subscribe returns immediately,
                // so this branch must not call onNext or onComplete itself.
                client.sServerInstance.fetchDeviceCategoryGroupInfo(url, params).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(observer);
            } else {
                int groupAddress = owner.getGroupAddress(roomId, "0");
                // Only a positive address counts. A result of 0 or below leaves the list empty,
                // while the stream still emits and completes.
                if (groupAddress > 0) {
                    Britetro_MeshGroupModel group = new Britetro_MeshGroupModel();
                    group.setGroupAddress(groupAddress);
                    groups.add(group);
                }

                emitter.onNext(groups);
                emitter.onComplete();
            }

        } else {
            emitter.onNext(groups);
            emitter.onComplete();
        }
    }

    public GroupFetchSource(RoomGroupController owner, boolean flag, String roomId) {
        this.owner = owner;
        this.flag = flag;
        this.roomId = roomId;
    }
}
