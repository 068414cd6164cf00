/*
 * Turns the list of scenes linked to a group into the stream that deletes them. A null or empty
 * list sets linkScenes to an empty list and yields a single empty string. Otherwise each scene
 * gets its room name filled in and the list is posted to the main handler. The list is then stored
 * and a GroupSubscriber-backed observable is returned.
 */
package app.device.mesh.setup;

import app.text.TextHelper;
import app.log.AppLogger;

import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.Collections;
import java.util.List;

public class DeleteSceneListFunction implements Function {
    public final RoomGroupController controller;

    public DeleteSceneListFunction(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public Object apply(Object o) throws Exception {
        List<GroupLinkSceneInfoNew> list = (List<GroupLinkSceneInfoNew>) o;
        if (list == null || list.isEmpty()) {
            controller.linkScenes = Collections.emptyList();
            return new ObservableJust<>("");
        } else {
            for (GroupLinkSceneInfoNew scene : list) {
                scene.setRoomName(RoomGroupController.getRoomName(controller, scene.getRoomId()));
            }
            controller.mainHandler.post(new SetGroupListTask(this, list));
            AppLogger.log(TextHelper.newBuilderWithString("获取到要删除的场景列表 ： ").append(list.size()).toString());
            controller.linkScenes = list;
            // This count starts at zero so that SceneDeleteConsumer's later comparison of
            // linkScenes size against deletedSceneCount covers only this run.
            controller.deletedSceneCount = 0;
            Observable<Object> observable = new ObservableCreate<>(new GroupSubscriber(controller, list));
            return observable;
        }
    }
}
