/*
 * Serves as the RxJava source for the OTA room list. Each subscription starts a floor-rooms load
 * for the current house, and RoomOtaFetchCallback emits the result and then completes.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.OtaRoomDetailViewModel;

import app.device.api.HouseManager;

public final class RoomOtaSource implements io.reactivex.ObservableOnSubscribe {
    public final OtaRoomDetailViewModel viewModel;

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        HouseManager dataManager = viewModel.deviceManager;
        dataManager.loadFloorRooms(dataManager.currentHouseId, true, new RoomOtaFetchCallback(viewModel, emitter));
    }

    public RoomOtaSource(OtaRoomDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
