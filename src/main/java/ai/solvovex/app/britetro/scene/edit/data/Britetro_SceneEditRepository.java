/*
 * Passes scene create, delete and update requests through to a Britetro_SceneEditDataSource. Each
 * call hands the data source an anonymous ListenerWrapper whose onSuccess and onFailure relay
 * straight to the caller's callback through the wrapper's listener field. A static field holds one
 * shared instance that getInstance creates on first use, while the public constructor still allows
 * separate instances.
 */
package ai.solvovex.app.britetro.scene.edit.data;

import app.device.api.CachedRepository;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.entity.ArgSceneCreateInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneDetail;

/**
 * 场景编辑接口仓库类
 */
public class Britetro_SceneEditRepository extends CachedRepository {

    /**
     * Set on the first getInstance call and never reset, so a data source passed to any later
     * getInstance call is ignored.
     */
    private static Britetro_SceneEditRepository mInstance;

    private Britetro_SceneEditDataSource dataSource;

    public Britetro_SceneEditRepository(Britetro_SceneEditDataSource datasource) {
        this.dataSource  = datasource;
    }

    public static Britetro_SceneEditRepository getInstance(Britetro_SceneEditDataSource dataSource) {
        if (mInstance == null) {
            mInstance = new Britetro_SceneEditRepository(dataSource);
        }
        return mInstance;
    }

    public void createScene(ArgSceneCreateInfo info, SimpleResultCallback<Object> callback) {
        // The wrapper adds no handling of its own: on failure the code and message, and on success
        // the data, reach the callback unchanged.
        dataSource.createScene(info, new ListenerWrapper<Object>(callback) {
            @Override
            public void onFailure(int i, String s) {
                super.listener.onFailure(i, s);
            }

            @Override
            public void onSuccess(Object data) {
                super.listener.onSuccess(data);
            }
        });
    }

    public void deleteScene(String sceneId, SimpleResultCallback<Object> callback) {
        dataSource.deleteScene(sceneId, new ListenerWrapper<Object>(callback) {
            @Override
            public void onFailure(int i, String s) {
                super.listener.onFailure(i, s);
            }

            @Override
            public void onSuccess(Object data) {
                super.listener.onSuccess(data);
            }
        });
    }

    public void updateScene(ArgSceneDetail sceneDetail, SimpleResultCallback<Object> callback) {
        dataSource.updateScene(sceneDetail, new ListenerWrapper<Object>(callback) {
            @Override
            public void onFailure(int i, String s) {
                super.listener.onFailure(i, s);
            }

            @Override
            public void onSuccess(Object data) {
                super.listener.onSuccess(data);
            }
        });
    }

}
