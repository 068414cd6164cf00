/*
 * RxJava function that turns each room model into an Observable built from a RoomDeviceSubscriber.
 * The view model and house id given here are shared by every room. Each call makes a new source,
 * and the device load runs only when the returned Observable is subscribed.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import io.reactivex.internal.operators.observable.ObservableCreate;

public final class RoomDevicesMapper implements io.reactivex.functions.Function {
    public final Britetro_DeviceSelectorViewModel viewModel;
    public final String houseId;

    @Override
    public final Object apply(Object obj) {
        Britetro_HomeRoomModel room = (Britetro_HomeRoomModel) obj;
        // The cast requires the upstream items to be Britetro_HomeRoomModel; other types throw
        // ClassCastException.
        return new ObservableCreate(new RoomDeviceSubscriber(viewModel, room, houseId));
    }

    public RoomDevicesMapper(Britetro_DeviceSelectorViewModel viewModel, String houseId) {
        this.viewModel = viewModel;
        this.houseId = houseId;
    }
}
