/*
 * Sends one request per subscription that reports the current house's mesh IV index and sequence
 * number. The answer goes to MeshIvSnCallback, which emits it.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.device.api.HouseManager;
import app.device.api.ApiCallbacks.ListenerCallback;
import app.mesh.group.MeshController;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Reports the IV index and sequence number of the current house's mesh network.
 */
public final class MeshIvSnSource implements ObservableOnSubscribe {
    public final Britetro_HomeViewModel viewModel;

    public MeshIvSnSource(Britetro_HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // The house id is read when the source is subscribed, not when it is built, so a later
        // house switch is picked up.
        String houseId = HouseManager.getInstance().currentHouseId;
        MeshController meshController = MeshController.InstanceHolder.instance;
        ListenerCallback callback = new ListenerCallback<>(new MeshIvSnCallback(viewModel, observableEmitter));
        meshController.meshRequest.reportIVAndSN(houseId, 0, 0, 0, callback);
    }
}
