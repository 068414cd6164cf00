/*
 * RxJava source that, on each subscription, asks the MeshController singleton's meshRequest to
 * query mesh groups for netId. The answer goes to SceneListSizeCallback, which emits the group
 * count on the emitter and completes it.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentViewModel;

import app.device.api.ApiCallbacks;
import app.mesh.group.MeshController;

public final class MeshGroupQuerySource implements io.reactivex.ObservableOnSubscribe {
    public final Britetro_IntelligentViewModel viewModel;
    public final String netId;
    public MeshGroupQuerySource(Britetro_IntelligentViewModel viewModel, String netId) {
        this.viewModel = viewModel;
        this.netId = netId;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        MeshController meshController = MeshController.InstanceHolder.instance;
        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(new SceneListSizeCallback(viewModel, emitter));
        // Each subscribe starts a new query. When the callback answers, the emitter gets one count
        // (0 on failure), then completion.
        meshController.meshRequest.queryMeshGroup(netId, callback);
    }
}
