/*
 * Wraps a one-key device query for a house, product and device name as an Observable source,
 * handing the Rx emitter to a DeviceListCallback with the view model.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.device.api.HouseManager;

public final class HouseRequestSubscriber implements io.reactivex.ObservableOnSubscribe {
    public final Britetro_HomeViewModel viewModel;
    /**
     * The three query arguments are fixed at construction, so every subscription repeats the same
     * query.
     */
    public final String houseId;
    public final String productId;
    public final String deviceName;

    public HouseRequestSubscriber(Britetro_HomeViewModel viewModel, String houseId, String productId, String deviceName) {
        this.viewModel = viewModel;
        this.houseId = houseId;
        this.productId = productId;
        this.deviceName = deviceName;
    }

    /**
     * The emitter is passed to DeviceListCallback, so every emission comes from that query's
     * result and none from here.
     */
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        HouseManager.getInstance().queryOneKeyDevices(houseId, productId, deviceName,
                new DeviceListCallback(viewModel, emitter));
    }
}
