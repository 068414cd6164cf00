/*
 * Holds the state of a device upgrade screen: LiveData for upgrade status and progress, plus a
 * download task and a mesh OTA helper with its registered callback. checkUpgradeProgress asks the
 * device repository for one device's upgrade progress and posts the outcome to upgradeStatus as a
 * Result2, so callers and callbacks on any thread can use it. onCleared detaches the OTA callback
 * and cancels the download before the base class finishes clearing.
 */
package ai.solvovex.app.britetro.devices;

import com.liulishuo.okdownload.DownloadTask;

import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.UpgradeStatusCallback;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;

import io.reactivex.disposables.Disposable;

public class Britetro_DeviceUpdateViewModel extends RxBaseViewModel {
    /**
     * Download task that onCleared cancels when set; null means there is nothing to cancel.
     */
    public DownloadTask disposable;
    public MutableLiveData<Result2<ArgDeviceUpgradeStatus>> upgradeStatus = new MutableLiveData<>();
    public MutableLiveData<Result2<Integer>> progress = new MutableLiveData<>();
    public int state;
    /** The last status and percent shown, handed back to the caller when the screen closes. */
    public String updateStatus;
    public int updateProgress;
    public DeviceRepository2 deviceManager = DeviceRepository2.getInstance();
    public Disposable subscription = null;
    public MeshOtaHelper meshOtaHelper;
    public MeshOtaHelper.OtaCallback otaListener;
    public String deviceId;

    public Britetro_DeviceUpdateViewModel(@NonNull Application application) {
        super(application);
    }


    public void checkUpgradeProgress(String productId, String deviceId) {
        SimpleResultCallback callback = new SimpleResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The repository callback must deliver an ArgDeviceUpgradeStatus here; any other
                // type throws ClassCastException.
                ArgDeviceUpgradeStatus status = (ArgDeviceUpgradeStatus) data;
                upgradeStatus.postValue(Result2.success(status));
            }

            @Override
            public void onFailure(int code, String message) {
                // postValue hands the value to the main thread; if two posts arrive before it
                // runs, observers get only the last one.
                upgradeStatus.postValue(Result2.failure(code, message));
            }
        };
        DeviceRepository repository = deviceManager.requester;
        // The same repository both builds the device handle and is passed into
        // UpgradeStatusCallback, which wraps the callback above.
        repository.createDeviceWithId(productId).checkDeviceUpgradeProgress(deviceId,
                new UpgradeStatusCallback(repository, false, callback));
    }

    @Override
    public void onCleared() {
        // Both must be set; removing the callback stops the helper from reporting into this
        // cleared view model.
        if (meshOtaHelper != null && otaListener != null) {
            meshOtaHelper.callbacks.remove(otaListener);
        }
        if (disposable != null) disposable.cancel();
        super.onCleared();
    }

}
