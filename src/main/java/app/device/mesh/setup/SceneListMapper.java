/*
 * Maps the fetched group-linked scenes to the next observable in the chain. A null or empty list
 * stores an empty list on the controller, resets setSceneCount and emits that empty list once.
 * Otherwise each scene gets its room name resolved. A cyclic scene also gets an extra delay
 * command. The list is then posted to mainHandler through ListNotifyTask, stored on the controller
 * with the counter reset to 0, and handed to a GroupSyncSubscriber-backed observable.
 */
package app.device.mesh.setup;

import app.text.TextHelper;
import com.blankj.utilcode.util.LogUtils;

import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;
import com.dorrovo.argracesdk.scene.entity.inner.SceneCommand;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Collections;
import java.util.List;

public class SceneListMapper implements Function {
    public final RoomGroupController owner;

    public SceneListMapper(RoomGroupController owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) throws Exception {
        List<GroupLinkSceneInfoNew> linkScenes = (List<GroupLinkSceneInfoNew>) input;
        if (linkScenes == null || linkScenes.isEmpty()) {
            owner.linkScenesAlt = Collections.emptyList();
            // Both paths reset setSceneCount to 0 before anything downstream runs, so counting
            // always starts fresh for each fetched list.
            owner.setSceneCount = 0;

            return Observable.just(owner.linkScenesAlt);
        }

        for (GroupLinkSceneInfoNew scene : linkScenes) {
            scene.setRoomName(RoomGroupController.getRoomName(owner, scene.getRoomId()));
            List<SceneCommand> cmds = scene.getSceneCommandList();
            if (cmds != null) {
                boolean constDelay = false;
                int delay = 0;
                // Only the first command decides whether the scene cycles and how long the delay
                // is. An empty command list leaves constDelay false, so nothing is added.
                if (cmds.size() > 0) {
                    SceneCommand c0 = cmds.get(0);
                    constDelay = c0.isCycleScene();
                    delay = c0.getCycleTime();
                }
                // 循环场景在末尾追加一条延时指令
                if (constDelay) {
                    // The added command only carries the cycle delay: action number 255 with an
                    // empty JSON object as its property. For example, a first command with
                    // cycleTime 30 adds a command whose delay is 30.
                    SceneCommand optimal = new SceneCommand();
                    optimal.setLocalSceneId(scene.getLocalSceneId());
                    optimal.setDelay(delay);
                    optimal.setActionNumber(255);
                    optimal.setProperty("{}");
                    // This changes the list returned by getSceneCommandList in place, so that list
                    // must allow adds. An unmodifiable list would throw
                    // UnsupportedOperationException here.
                    cmds.add(optimal);
                    scene.setSceneCommandList(cmds);
                }
            }
        }

        owner.mainHandler.post(new ListNotifyTask(this, linkScenes));
        LogUtils.a(TextHelper.newBuilderWithString("获取到要设置的场景列表 = ").append(linkScenes.size()).toString());
        owner.linkScenesAlt = linkScenes;
        owner.setSceneCount = 0;
        // ObservableCreate is the same operator that Observable.create builds, here without the
        // null check on the source.
        return new ObservableCreate<>(new GroupSyncSubscriber(owner, linkScenes));
    }
}
