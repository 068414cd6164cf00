/*
 * Holds the data for the property list screen: the LiveData that screen observes and a
 * PropertyRepository got from a new SceneApiClient.
 */
package ai.solvovex.app.britetro.scene.device;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.scene.property.PropertyRepository;
import app.scene.property.SceneApiClient;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import java.util.List;

public class Britetro_SceneDevicePropertyListViewModel extends BoneViewModel {

    /**
     * The screen uses only the first element's child properties from this list.
     */
    public MutableLiveData<List<ArgDeviceProperty>> deviceProperties = new MutableLiveData<>();

    /**
     * The screen reads this field to build the condition and action callbacks.
     */
    public PropertyRepository repository;

    public Britetro_SceneDevicePropertyListViewModel(@NonNull Application app) {
        super(app);
        repository = PropertyRepository.getInstance(new SceneApiClient());
    }
}
