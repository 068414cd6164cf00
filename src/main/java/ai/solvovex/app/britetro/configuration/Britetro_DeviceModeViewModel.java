/*
 * Loads data for the mode screen. loadProductGuide posts loading to productGuideLiveData, then
 * subscribes to the repository's guide request and posts each emitted Result2 there. deviceManager
 * is exposed so the activity can fetch product info, and productInfoLiveData is created to hold
 * that result. Both the repository and the manager come from singleton getters.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.configuration.data.Britetro_DeviceConnectRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.DeviceRepository2;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class Britetro_DeviceModeViewModel extends RxBaseViewModel {

    public MutableLiveData<Result2<List<ArgProductGuide>>> productGuideLiveData = new MutableLiveData<>();

    public Britetro_DeviceConnectRepository repository;
    public DeviceRepository2 deviceManager;
    public MutableLiveData<ArgDeviceProductInfo> productInfoLiveData;

    public Britetro_DeviceModeViewModel(@NonNull Application application) {
        super(application);
        // 未被使用的状态标记
        new MutableLiveData<>(Boolean.FALSE);
        new MutableLiveData<>(Boolean.FALSE);
        repository = Britetro_DeviceConnectRepository.getInstance();
        deviceManager = DeviceRepository2.getInstance();
        productInfoLiveData = new MutableLiveData<>();
    }

    public void loadProductGuide(int templateId, String productKey) {
        // Loading is set before subscribing. Because postValue keeps only the latest pending
        // value, a result emitted before the main thread runs replaces it.
        productGuideLiveData.postValue(Result2.loading());
        Disposable disposable = repository.fetchProductGuide(templateId, productKey)
                .subscribe(productGuideLiveData::postValue);
        // Kept in disposables so the request is disposed with the view model.
        disposables.add(disposable);
    }
}
