/*
 * Runs when the scene-delete stream finishes. It counts as a success only if deletedSceneCount
 * equals the size of linkScenes. The flag is posted to the main handler. Success refreshes the
 * primary room, and failure also posts a DeferredErrorNotifier.
 */
package app.device.mesh.setup;

import app.log.AppLogger;

import io.reactivex.functions.Consumer;

/**
 * 删除场景list
 */
public class SceneDeleteConsumer implements Consumer<Object> {
    public final RoomGroupController controller;

    public SceneDeleteConsumer(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object o) throws Exception {
        boolean isSuccess = (controller.linkScenes.size() == controller.deletedSceneCount);
        AppLogger.log("删除场景完成： " + isSuccess);
        controller.mainHandler.post(new DeferredFlagSetter(this, isSuccess));
        if (isSuccess) {
            controller.refreshPrimaryRoom();
        } else {
            //失败
            controller.mainHandler.post(new DeferredErrorNotifier(this));
        }
    }
}
