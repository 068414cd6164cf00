package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;

import java.util.List;

/**
 * State of the device selector screen: the filter arguments and the room
 * list of the house with the devices of each room.
 */
public class Britetro_DeviceSelectorViewModel extends RxBaseViewModel {
    /** Room list of the house, each room with its devices. */
    public MutableLiveData<Result2<List<Britetro_HomeRoomModel>>> roomsLiveData = new MutableLiveData<>();
    /**
     * Both repositories come from their singletons when the view model is built.
     */
    public HouseManager meshRepository = HouseManager.getInstance();
    /**
     * Set by the selector activity from the route arguments before the room load starts.
     * switchCount is 0 when it is not passed.
     */
    public String filterModelId;
    public String excludeDeviceId;
    public int switchCount;
    public DeviceRepository2 cloudRepository = DeviceRepository2.getInstance();

    public Britetro_DeviceSelectorViewModel(@NonNull Application application) {
        super(application);
    }
}
