/*
 * RxJava source that, on each subscription, fetches the BLE mesh scene list of type All for netId
 * from the SceneCache singleton. SceneCountCallback turns the result into a pair of manual and
 * auto counts on the emitter.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentViewModel;

import app.device.api.ApiCallbacks;
import app.scene.cache.SceneCache;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

public final class MeshSceneListObservable implements io.reactivex.ObservableOnSubscribe {
    public final Britetro_IntelligentViewModel viewModel;
    public final String netId;
    public MeshSceneListObservable(Britetro_IntelligentViewModel viewModel, String netId) {
        this.viewModel = viewModel;
        this.netId = netId;
    }
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        int type = ArgSceneInfo.ArgSceneType.All.getType();
        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(new SceneCountCallback(viewModel, emitter));
        // Each fetch result produces one Pair, (0, 0) on failure, followed by completion.
        sceneCache.scene.fetchBleMeshSceneList(netId, type, false, callback);
    }
}
