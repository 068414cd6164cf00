/*
 * Only a constructor is declared. It creates a new device registration object and two LiveData
 * holders, and takes the shared device repository and house manager from their getInstance calls.
 * All five fields are private and final.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseManager;
import app.device.api.DeviceRepository2;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.ArgDeviceRegistration;

//输入设备名称
public class Britetro_DeviceNameViewModel extends RxBaseViewModel {
    //设备（入网）注册
    private final ArgDeviceRegistration deviceRegistrationManager;
    private final MutableLiveData<Result2<Object>> deviceRenameLiveData;
    private final MutableLiveData<Result2<Object>> gatewayIdLiveData;
    private final DeviceRepository2 productManager;
    private final HouseManager deviceManager;

    public Britetro_DeviceNameViewModel(@NonNull Application application) {
        super(application);
        // Each instance gets its own registration object, while the repository and house manager
        // are shared singletons.
        deviceRegistrationManager = new ArgDeviceRegistration();
        deviceRenameLiveData = new MutableLiveData<>();
        gatewayIdLiveData = new MutableLiveData<>();
        productManager = DeviceRepository2.getInstance();
        deviceManager = HouseManager.getInstance();
    }
}
