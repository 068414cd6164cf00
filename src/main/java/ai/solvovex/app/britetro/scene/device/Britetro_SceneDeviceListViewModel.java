/*
 * Holds the LiveData of device results that the activity observes, plus the HouseManager and
 * PropertyRepository it works through. All three are created once per view model in the
 * constructor.
 */
package ai.solvovex.app.britetro.scene.device;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseManager;
import app.device.api.HouseApiSession;
import app.mvvm.result.Result2;
import app.scene.property.PropertyRepository;
import app.scene.property.SceneApiClient;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.List;

public class Britetro_SceneDeviceListViewModel extends BoneViewModel {

    public MutableLiveData<Result2<List<ArgDevice>>> deviceListLiveData;
    public HouseManager sceneManager;
    public PropertyRepository deviceRepository;

    public Britetro_SceneDeviceListViewModel(@NonNull Application application) {
        super(application);
        deviceListLiveData = new MutableLiveData<>();
        // The activity calls loadHouseDetail on this instance, and each view model construction
        // passes a new HouseApiSession to initInstance.
        sceneManager = HouseManager.initInstance(new HouseApiSession());
        deviceRepository = PropertyRepository.getInstance(new SceneApiClient());
    }
}
