/*
 * Observable source that starts a BLE mesh scene run for the given scene id and type. The run's
 * outcome reaches the subscriber through a ListResultCallback wrapped around the emitter.
 */
package app.scene.listeners.rx;

import app.device.api.ApiCallbacks;
import app.scene.cache.SceneCache;

import com.dorrovo.argracesdk.scene.ArgScene;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

public final class MeshSceneExecuteEmitter implements ObservableOnSubscribe {
    public final SceneResultLoader presenter;
    public final String sceneId;
    public final int sceneType;

    public MeshSceneExecuteEmitter(SceneResultLoader presenter, String sceneId, int sceneType) {
        this.presenter = presenter;
        this.sceneId = sceneId;
        this.sceneType = sceneType;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Both null checks throw before the scene is executed, so a missing presenter or cache
        // reaches the subscriber as a NullPointerException error.
        Objects.requireNonNull(presenter);
        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(
                new ListResultCallback(presenter, emitter));
        SceneCache sceneCache = SceneCache.Holder.instance;
        Objects.requireNonNull(sceneCache);
        ArgScene.executeBleMeshScene(sceneId, sceneType, callback);
    }
}
