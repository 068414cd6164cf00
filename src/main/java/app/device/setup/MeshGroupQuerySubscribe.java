/*
 * On subscription, queries the mesh group with the given id through the shared MeshController.
 * ValidateDeviceListEmitter forwards the answer to the emitter.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;
import app.device.api.ApiCallbacks.ListenerCallback;
import app.mesh.group.MeshController;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

public final class MeshGroupQuerySubscribe implements ObservableOnSubscribe {
    public final Britetro_ValidateDeviceViewModel viewModel;
    public final String groupId;

    public MeshGroupQuerySubscribe(Britetro_ValidateDeviceViewModel viewModel, String groupId) {
        this.viewModel = viewModel;
        this.groupId = groupId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Objects.requireNonNull(viewModel);
        // InstanceHolder.instance is a static shared controller, so every query goes through the
        // same meshRequest.
        MeshController controller = MeshController.InstanceHolder.instance;
        ListenerCallback listenerCallback = new ListenerCallback<>(new ValidateDeviceListEmitter(viewModel, emitter));
        // Nothing is sent until subscribe runs, and each new subscription sends a new query.
        controller.meshRequest.queryMeshGroup(groupId, listenerCallback);
    }
}
