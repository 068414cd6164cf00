/*
 * Builds the Observable source that removes a mesh device from one group address. When both
 * addresses are positive, it reuses the view model's shared GroupStatusCallback, or creates it and
 * registers it with the mesh controller. It points that callback at this request's addresses and
 * emitter, then sends the group message with isAdd false. When an address is invalid, it emits a
 * message string and completes, so the chain continues instead of failing.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;
import app.mesh.group.MeshController;
import app.mesh.group2.GroupStatusCallback;
import com.dorrovo.argracesdk.utils.LogUtil;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.text.TextHelper;

//Lambda ObservableOnSubscribe
public final class RoomSettingsChangeRoomSubscribe implements ObservableOnSubscribe {
    public final Britetro_RoomSettingsViewModal viewModel;
    public final int meshAddress;
    public final int groupAddress;

    public RoomSettingsChangeRoomSubscribe(Britetro_RoomSettingsViewModal viewModel, int meshAddress, int groupAddress) {
        this.viewModel = viewModel;
        this.meshAddress = meshAddress;
        this.groupAddress = groupAddress;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Both addresses must be above 0. A zero or negative address skips the mesh send.
        if (meshAddress > 0 && groupAddress > 0) {
            // The listener is created and registered once per view model and then reused. Its
            // fields are overwritten on every request, so it tracks only the latest one.
            if (viewModel.deviceStateListener == null) {
                GroupStatusCallback created = viewModel.deviceStateListener = new GroupStatusCallback();
                MeshController.InstanceHolder.instance.addCallback(created);
            }
            GroupStatusCallback callback = viewModel.deviceStateListener;
            callback.meshAddress = meshAddress;
            callback.isAdd = false;
            callback.emitter = emitter;
            callback.groupAddress = groupAddress;
            MeshController controller = MeshController.InstanceHolder.instance;
            // remote is used only in the log. It is true when the controller reports no proxy
            // login.
            boolean remote = !controller.isProxyLogin2();
            LogUtil.i(TextHelper.newBuilderMixed("changeToRoom sendSetGroupMessage: ", meshAddress, " groupAddress: ", groupAddress, " isAdd: ")
                    .append(false).append(" remote: ").append(remote).toString());
            // The send result goes to EmitterCallback, which receives the same emitter that the
            // status callback now holds.
            controller.addGroupId(meshAddress, meshAddress, groupAddress, false, new EmitterCallback(viewModel, emitter));
        } else {
            LogUtil.i("changeToRoom address invalidate: " + meshAddress);
            // Emitting an item and completing, rather than signalling an error, lets a
            // concatenated chain go on to its next step.
            emitter.onNext("address invalidate or device disconnected");
            emitter.onComplete();
        }
    }
}
