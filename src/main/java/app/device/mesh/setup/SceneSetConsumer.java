/*
 * Runs when the scene-set stream finishes. It counts as a success only if setSceneCount equals the
 * size of linkScenesAlt. The flag is posted to the main handler. Success then modifies the primary
 * room, and failure also posts a GroupFailureTask.
 */
package app.device.mesh.setup;

import app.log.AppLogger;

import io.reactivex.functions.Consumer;

/**
 * 设置场景list
 */
public class SceneSetConsumer implements Consumer<Object> {
    public final RoomGroupController controller;

    public SceneSetConsumer(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object o) throws Exception {
        boolean isSuccess = controller.linkScenesAlt.size() == controller.setSceneCount;
        AppLogger.log("设置场景完成 = " + isSuccess);
        controller.mainHandler.post(new NotifyResultTask(this,isSuccess));
        if (isSuccess) {
            controller.modifyRoom(controller.primaryRoomId);
        } else {
            //失败
            controller.mainHandler.post(new GroupFailureTask(this));
        }
    }
}
