/*
 * View model for the single property screen: LiveData for the device, the title and the chosen
 * child property, plus a PropertyRepository got from a new SceneApiClient and a HouseManager
 * initialised with a new HouseApiSession.
 */
package ai.solvovex.app.britetro.scene.device;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.scene.property.PropertyRepository;
import app.scene.property.SceneApiClient;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceChildProperty;

public class Britetro_SceneDevicePropertyViewModel extends BoneViewModel {

    /**
     * Each LiveData starts with no value until a caller sets one.
     */
    public MutableLiveData<ArgDevice> device = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<ArgDeviceChildProperty> childProperty = new MutableLiveData<>();

    public PropertyRepository repository;
    /**
     * Set through initInstance rather than getInstance, called once per view model built.
     */
    public HouseManager propertyHandler;

    public Britetro_SceneDevicePropertyViewModel(@NonNull Application app) {
        super(app);
        repository = PropertyRepository.getInstance(new SceneApiClient());
        propertyHandler = HouseManager.initInstance(new HouseApiSession());
    }

}
