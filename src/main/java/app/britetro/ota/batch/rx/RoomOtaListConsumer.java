/*
 * Publishes each emitted room OTA list to the view model's roomsLiveData. postValue hands the list
 * to the main thread, so accept can run on any thread.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.OtaRoomDetailViewModel;

import java.util.List;

public final class RoomOtaListConsumer implements io.reactivex.functions.Consumer {
    public final OtaRoomDetailViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        List models = (List) obj;
        this.viewModel.roomsLiveData.postValue(models);
    }

    public RoomOtaListConsumer(OtaRoomDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
