package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentViewModel;

import app.device.api.ApiCallbacks;
import app.mesh.group.MeshController;

public final class MeshGroupQuerySource implements h.a.i_2 {
    public final Britetro_IntelligentViewModel viewModel;
    public final String netId;
    public MeshGroupQuerySource(Britetro_IntelligentViewModel viewModel, String netId) {
        this.viewModel = viewModel;
        this.netId = netId;
    }

    @Override
    public final void subscribe(h.a.h_2 emitter) {
        // Each subscription starts a new mesh group query for netId; SceneListSizeCallback then
        // emits the list size and completes.
        MeshController meshController = MeshController.Holder.INSTANCE;
        ApiCallbacks.CallbackWrapper callback = new ApiCallbacks.CallbackWrapper<>(new SceneListSizeCallback(viewModel, emitter));
        meshController.sdkManager.queryMeshGroup(netId, callback);
    }
}
