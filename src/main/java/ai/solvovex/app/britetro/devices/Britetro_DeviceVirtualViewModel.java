/*
 * Holds the virtual-device loader, built from the application in the constructor, and the LiveData
 * that receives the loaded device list as a Result2; the activity starts the load through
 * repository and observes devicesLiveData.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.device.api.VirtualDeviceLoader;

import java.util.List;

public class Britetro_DeviceVirtualViewModel extends RxBaseViewModel {

    public VirtualDeviceLoader repository;
    public MutableLiveData<Result2<List<Britetro_HomeDeviceModel>>> devicesLiveData = new MutableLiveData<>();

    public Britetro_DeviceVirtualViewModel(@NonNull Application application) {
        super(application);
        repository = new VirtualDeviceLoader(application);
    }
}
