/*
 * Builds the emitting side of an Observable that asks the user service for the devices authorized
 * to log in to one house. Each subscription sends a new request on the computation scheduler. The
 * answer travels back through the view model's device manager and its requester before it reaches
 * the emitter.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.LoginDeviceListCallback;
import app.device.api.ListListenerObserver;

import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

/**
 * Queries the devices authorized for login in a house.
 */
public final class AuthorizedDeviceSource implements ObservableOnSubscribe {
    public final Britetro_HomeViewModel viewModel;
    public final String houseId;

    public AuthorizedDeviceSource(Britetro_HomeViewModel britetro_HomeViewModel, String houseId) {
        this.viewModel = britetro_HomeViewModel;
        this.houseId = houseId;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        DeviceRepository2 deviceManager = viewModel.deviceManager;
        EmptyListFallbackCallback authorizedDeviceCallback = new EmptyListFallbackCallback(viewModel, observableEmitter);
        DeviceRepository deviceRepository = deviceManager.requester;
        // The list result flows through LoginDeviceListCallback into EmptyListFallbackCallback,
        // which feeds the emitter.
        LoginDeviceListCallback listCallback = new LoginDeviceListCallback(deviceManager, houseId, authorizedDeviceCallback);
        // The request body carries only the house id under the key houseId, and that id is fixed
        // when the source is built.
        HashMap map = new HashMap();
        map.put("houseId", houseId);
        // subscribeOn moves the network call off the subscribing thread, so this subscribe call
        // returns without waiting for the answer.
        ArgHTTPClient.userServiceClient().getCommonService()
                .fetchAuthorizedLoginDeviceList("/api/device/query-pad", map).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new ListListenerObserver(deviceRepository, listCallback));
    }
}
