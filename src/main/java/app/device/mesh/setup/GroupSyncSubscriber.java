/*
 * When subscribed, starts copying a list of linked scenes to the device. It first creates the
 * controller's shared GroupSceneCopier if there is none, using the device's primary address, net
 * id and version flag. A SceneSetCallback bound to this emitter is then installed on the copier.
 * An empty or null list reports success at once.
 */
package app.device.mesh.setup;

import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 添加场景列表
 */
public final class GroupSyncSubscriber implements ObservableOnSubscribe {
    public final RoomGroupController controller;
    public final List<GroupLinkSceneInfoNew> groups;

    public GroupSyncSubscriber(RoomGroupController controller, List<GroupLinkSceneInfoNew> list) {
        this.controller = controller;
        this.groups = list;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        RoomGroupController controller = GroupSyncSubscriber.this.controller;
        List<GroupLinkSceneInfoNew> list = GroupSyncSubscriber.this.groups;
        if (controller.sceneController == null) {
            controller.sceneController = new GroupSceneCopier(controller.device.getMeshPrimaryAddress(),
                    controller.device.getNetId(),
                    controller.isNewVersion);
        }
        GroupSceneCopier scheduler = controller.sceneController;
        scheduler.listener = new SceneSetCallback(controller, observableEmitter);
        if (list != null && !list.isEmpty()) {
            scheduler.addList = list;
            // Clearing deleteList and both indices makes the copier start this add run from the
            // first scene and its first command.
            scheduler.deleteList = null;
            scheduler.sceneIndex = 0;
            scheduler.addCommandIndex = 0;
            scheduler.continueCopy();
        } else {
            scheduler.listener.onSuccess();
        }
    }
}
