/*
 * Result handler for a remote scene send. Success starts result polling on the copier. Failure
 * re-enters nextDevice with the indexes unchanged, which sends the same scene again.
 */
package app.device.mesh.setup;

import app.mvvm.result.SimpleResultCallback;

public class SceneCommandCallback implements SimpleResultCallback<Object> {

    public final GroupSceneCopier2 copier;

    public SceneCommandCallback(GroupSceneCopier2 sceneCopier) {
        this.copier = sceneCopier;
    }

    @Override
    public void onFailure(int code, String msg) {
        copier.nextDevice();
    }

    @Override
    public void onSuccess(Object result) {
        copier.pollSceneResult();
    }
}
