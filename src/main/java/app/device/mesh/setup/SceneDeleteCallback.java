/*
 * CopyListener for a scene-deletion run. Each scene that finishes with success bumps the
 * controller's deletedSceneCount, and when a listener is set a DeferredStateNotifier is posted to
 * the main handler. Overall success emits true and completes the emitter.
 */
package app.device.mesh.setup;

import app.log.AppLogger;

import io.reactivex.ObservableEmitter;

public class SceneDeleteCallback implements GroupSceneCopier.CopyListener {
    public final RoomGroupController owner;
    public final ObservableEmitter callback;

    public SceneDeleteCallback(RoomGroupController owner, ObservableEmitter callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSceneCompleted(int sceneId, boolean success) {

        // The count grows even when no listener is set; only the log and the notification depend
        // on the listener.
        if (success) {
            this.owner.deletedSceneCount++;
        }
        if (owner.listener != null) {
            AppLogger.log("删除单个场景完成： localSceneId = " + sceneId + " === success ? " + success);
            this.owner.mainHandler.post(new DeferredStateNotifier(this, sceneId, success));
        }

    }

    @Override
    public void onSuccess() {
        callback.onNext(true);
        callback.onComplete();
    }
}
