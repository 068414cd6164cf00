/*
 * Forwards scene create, delete and update requests to the shared ArgSceneManager, wrapping the
 * caller's SimpleResultCallback in a ListenerCallback for each call.
 */
package ai.solvovex.app.britetro.scene.edit.data;

import app.device.api.ApiCallbacks;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.ArgSceneManager;
import com.dorrovo.argracesdk.scene.entity.ArgSceneCreateInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneDetail;

/**
 * 场景编辑接口数据层
 */
public class Britetro_SceneEditDataSource extends ApiCallbacks {
    public ArgSceneManager sceneManager;

    public Britetro_SceneEditDataSource() {
        // The manager is fetched once, through its getInstance accessor, when the object is built,
        // and all three methods below reuse it.
        this.sceneManager = ArgSceneManager.getInstance();
    }

    public void createScene(ArgSceneCreateInfo info, SimpleResultCallback<Object> listener) {
        sceneManager.createNewScene(info, new ListenerCallback<>(listener));
    }

    public void deleteScene(String sceneId, SimpleResultCallback<Object> callback) {
        sceneManager.deleteScene(sceneId, new ListenerCallback<>(callback));
    }

    public void updateScene(ArgSceneDetail sceneDetail, SimpleResultCallback<Object> callback) {
        sceneManager.updateScene(sceneDetail, new ListenerCallback<>(callback));
    }
}
