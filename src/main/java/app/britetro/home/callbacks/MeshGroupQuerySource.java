package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.device.api.ApiCallbacks.ListenerCallback;
import app.mesh.group.MeshController;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Queries the mesh groups of a house.
 */
public final class MeshGroupQuerySource implements ObservableOnSubscribe {
    public final Britetro_HomeViewModel viewModel;
    public final String houseId;

    public MeshGroupQuerySource(Britetro_HomeViewModel britetro_HomeViewModel, String houseId) {
        this.viewModel = britetro_HomeViewModel;
        this.houseId = houseId;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // The query result reaches the emitter through EmptyListFallbackCallback for the given house
        // id, which is fixed when the source is built.
        MeshController meshController = MeshController.InstanceHolder.instance;
        ListenerCallback callback = new ListenerCallback<>(new EmptyListFallbackCallback(this.viewModel, observableEmitter));
        meshController.meshRequest.queryMeshGroup(this.houseId, callback);
    }
}
