/*
 * CopyListener for a scene-setting run and the counterpart of SceneDeleteCallback: each successful
 * scene increments setSceneCount and posts a MeshStateTask when a listener is set, and overall
 * success completes the emitter with true.
 */
package app.device.mesh.setup;

import app.log.AppLogger;

import io.reactivex.ObservableEmitter;

public class SceneSetCallback implements GroupSceneCopier.CopyListener {
    public final RoomGroupController owner;
    public final ObservableEmitter callback;

    public SceneSetCallback(RoomGroupController owner, ObservableEmitter callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSceneCompleted(int localSceneId, boolean success) {

        AppLogger.log("设置单个场景成功 = localSceneId = " + localSceneId + " === success ? " + success);
        if (success) {
            this.owner.setSceneCount++;
        }
        if (owner.listener != null) {
            this.owner.mainHandler.post(new MeshStateTask(this, localSceneId, success));
        }
    }

    @Override
    public void onSuccess() {
        // Clears every pending message and runnable on the scene controller's handler before
        // completing, so nothing queued there runs after the stream ends; sceneController must be
        // non-null.
        this.owner.sceneController.handler.removeCallbacksAndMessages(null);
        callback.onNext(true);
        callback.onComplete();
    }
}
