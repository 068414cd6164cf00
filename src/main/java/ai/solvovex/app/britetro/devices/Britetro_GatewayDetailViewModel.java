/*
 * Holds the gateway detail screen's state: the shared DeviceRepository2, whose requester the
 * activity uses to fetch nodes, and the LiveData that carries gateway detail results to the
 * screen's observer.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.DeviceRepository2;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.entity.ArgGateWayDetail;

public class Britetro_GatewayDetailViewModel extends RxBaseViewModel {
    public DeviceRepository2 gatewayRepository = DeviceRepository2.getInstance();
    public MutableLiveData<Result2<ArgGateWayDetail>> gatewayDetail = new MutableLiveData<>();

    public Britetro_GatewayDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
