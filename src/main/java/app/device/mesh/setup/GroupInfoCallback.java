/*
 * Handles the reply to a single group lookup and turns it into one emission of the accumulated
 * group list. On failure the list is emitted unchanged. On a non-null success reply, a group with
 * the same address is reused if the home view model's list already holds one. Otherwise a new
 * group model is built from the reply's address, type, name, id and tag. Each path calls onNext
 * once and then onComplete.
 */
package app.device.mesh.setup;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import app.britetro.home.callbacks.EventMarker;
import app.mesh.group.MeshController;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.mesh.entity.SimpleGroupInfo;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class GroupInfoCallback implements SimpleResultCallback {
    /**
     * This list belongs to the caller. This callback appends at most one group to it and emits
     * that same instance.
     */
    public final List<Britetro_MeshGroupModel> groups;
    public final ObservableEmitter emitter;
    public final RoomGroupController controller;

    public GroupInfoCallback(RoomGroupController controller, List<Britetro_MeshGroupModel> groups, ObservableEmitter emitter) {
        this.groups = groups;
        this.emitter = emitter;
        this.controller = controller;
    }
    @Override
    public void onFailure(int status, String msg) {
        emitter.onNext(groups);
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object response) {
        SimpleGroupInfo groupInfo = (SimpleGroupInfo) response;
        if (groupInfo != null) {
            int groupAddress = groupInfo.getGroupAddress();
            EventMarker homeCallback = MeshController.InstanceHolder.instance.homeViewModel;
            Britetro_MeshGroupModel exist = null;
            List<Britetro_MeshGroupModel> meshGroups;
            // Without a home view model there is no list to search, so a fresh group model is
            // always built from the reply.
            if (homeCallback != null) {
                meshGroups = ((Britetro_HomeViewModel) homeCallback).meshGroups;
            } else {
                meshGroups = null;
            }
            // 优先使用首页已有的同地址群组
            if (meshGroups != null) {
                for (Britetro_MeshGroupModel model : meshGroups) {
                    if (model.getGroupAddress() == groupAddress) {
                        exist = model;
                        break;
                    }
                }
            }
            if (exist != null) {
                groups.add(exist);
            } else {
                Britetro_MeshGroupModel group = new Britetro_MeshGroupModel();
                group.setGroupAddress(groupInfo.getGroupAddress());
                group.setType(groupInfo.getType());
                group.setGroupName(groupInfo.getGroupName());
                group.setGroupId(groupInfo.getId());
                group.setTag(groupInfo.getTag());
                groups.add(group);
            }
        }
        emitter.onNext(groups);
        emitter.onComplete();
    }
}
