/*
 * An RxJava mapping step that ignores its input and switches to the property stream that
 * configManager provides for the captured device's ID.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailViewModal;
import io.reactivex.functions.Function;

//Lambda Function
public final class RoomDetailDeviceIdFunction implements Function {
    public final Britetro_RoomDetailViewModal viewModel;
    public final Britetro_HomeDeviceModel device;

    public RoomDetailDeviceIdFunction(Britetro_RoomDetailViewModal viewModel, Britetro_HomeDeviceModel device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final Object apply(Object o) {
        // The device ID is read each time apply runs, not when the function is built, so a later
        // change to the model's ID is picked up.
        return viewModel.configManager.observeProperties(device.getDeviceID());
    }
}
