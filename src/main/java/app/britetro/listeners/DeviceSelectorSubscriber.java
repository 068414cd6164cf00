/*
 * ObservableOnSubscribe that, on each subscription, asks the mesh repository to load room models
 * for the keyword. It passes a HomeRoomListCallback that holds the view model and that
 * subscriber's emitter.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;

public final class DeviceSelectorSubscriber implements io.reactivex.ObservableOnSubscribe {
    public final Britetro_DeviceSelectorViewModel viewModel;
    public final String keyword;

    public DeviceSelectorSubscriber(Britetro_DeviceSelectorViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        // A new callback is made per subscription, so each load reports to its own emitter.
        HomeRoomListCallback callback = new HomeRoomListCallback(viewModel, emitter);
        viewModel.meshRepository.loadRoomModels(keyword, callback);
    }
}
