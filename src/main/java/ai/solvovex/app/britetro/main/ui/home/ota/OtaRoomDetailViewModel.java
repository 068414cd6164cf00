/*
 * Holds the room list for the OTA detail page. loadRooms runs RoomOtaSource on the computation
 * scheduler and hands each emitted list to RoomOtaListConsumer, both built around this view model.
 * The activity observes roomsLiveData and reads meshManager and deviceManager when it sends the
 * upgrade check.
 */
package ai.solvovex.app.britetro.main.ui.home.ota;

import ai.solvovex.app.britetro.main.ui.home.data.RoomOtaCountModel;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.britetro.ota.batch.rx.RoomOtaListConsumer;
import app.britetro.ota.batch.rx.RoomOtaSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

public class OtaRoomDetailViewModel extends RxBaseViewModel {

    public DeviceRepository2 meshManager;
    /**
     * The activity takes currentHouseId from here as the house id for the room upgrade check.
     */
    public HouseManager deviceManager;

    public MutableLiveData<List<RoomOtaCountModel>> roomsLiveData = new MutableLiveData<>();

    public OtaRoomDetailViewModel(@NonNull Application application) {
        super(application);
        meshManager = DeviceRepository2.getInstance();
        deviceManager = HouseManager.getInstance();
    }

    /**
     * Each call cancels the loads still running, so an earlier one (counted from the older upgrade
     * list) can't deliver to `roomsLiveData` after it, and adds its own subscription to
     * `disposables`.
     */
    public void loadRooms() {
        for (Disposable earlier : disposables) {
            earlier.dispose();
        }
        ObservableCreate observable = new ObservableCreate<>(new RoomOtaSource(this));
        Disposable subscribe = observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new RoomOtaListConsumer(this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
        disposables.add(subscribe);
    }
}
