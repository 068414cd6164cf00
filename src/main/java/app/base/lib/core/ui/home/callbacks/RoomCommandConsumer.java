package app.base.lib.core.ui.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import io.reactivex.functions.Consumer;

/**
 * Takes the room's one-key device list (its ids are already the view model's pending ids) and
 * switches the room on or off with it.
 */
public final class RoomCommandConsumer implements Consumer<Object> {
    public final Britetro_HomeViewModel viewModel;
    public final String roomId;
    public final boolean switchOn;

    public RoomCommandConsumer(Britetro_HomeViewModel viewModel, String roomId, boolean switchOn) {
        this.viewModel = viewModel;
        this.roomId = roomId;
        this.switchOn = switchOn;
    }

    @Override
    public void accept(Object devices) {
        viewModel.switchRoom(roomId, switchOn);
    }
}
