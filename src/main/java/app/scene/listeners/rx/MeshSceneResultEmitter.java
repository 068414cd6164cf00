/*
 * Observable source that requests the stored outcome of a BLE mesh scene run. Results arrive
 * through a RetryListResultCallback wrapped around the emitter, not the ListResultCallback used to
 * start a run.
 */
package app.scene.listeners.rx;

import app.device.api.ApiCallbacks;
import app.scene.cache.SceneCache;

import com.dorrovo.argracesdk.scene.ArgScene;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

/**
 * ObservableOnSubscribe that fetches the mesh scene execution result via ArgScene callback API.
 */
public final class MeshSceneResultEmitter implements ObservableOnSubscribe {
    public final SceneResultLoader presenter;
    public final String sceneId;

    public MeshSceneResultEmitter(SceneResultLoader presenter, String sceneId) {
        this.presenter = presenter;
        this.sceneId = sceneId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // A null presenter or cache throws here before the request, and ObservableCreate delivers
        // that to the subscriber as an error.
        Objects.requireNonNull(presenter);
        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(
                new RetryListResultCallback(presenter, emitter));
        SceneCache sceneCache = SceneCache.Holder.instance;
        Objects.requireNonNull(sceneCache);
        ArgScene.fetchExecuteBleMeshSceneResult(sceneId, callback);
    }
}
