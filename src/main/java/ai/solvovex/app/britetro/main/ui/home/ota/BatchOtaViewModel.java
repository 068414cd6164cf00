/*
 * Upgrades the firmware of devices in a mesh list one device at a time. startOta looks up the
 * chosen device's index and hands it to upgradeFrom, which skips entries without a firmware url
 * and calls upgradeDevice. upgradeDevice chains a firmware download observable and a GATT upgrade
 * observable under a five-minute timeout, and routes progress, error and completion to consumer
 * objects built around this view model. The otaRunning flag is set when an upgrade starts and
 * cleared by stopOta; while it is set, new starts are refused. onCleared stops any upgrade and
 * restarts mesh auto-connect.
 */
package ai.solvovex.app.britetro.main.ui.home.ota;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.device.entity.upgrade.BatchDeviceOtaModel;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.params.AutoConnectParameters;
import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.DeviceRepository2;
import app.britetro.ota.batch.rx.FirmwareDownloadSubscriber;
import app.britetro.ota.batch.rx.GattOtaSubscriber;
import app.britetro.ota.batch.rx.OtaCompleteAction;
import app.britetro.ota.batch.rx.OtaErrorConsumer;
import app.britetro.ota.batch.rx.OtaProgressConsumer;

import com.liulishuo.okdownload.DownloadTask;
import app.log.AppLogger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BatchOtaViewModel extends RxBaseViewModel {

    public DeviceRepository2 meshManager;
    public MeshOtaHelper meshOtaHelper;

    public MutableLiveData<Pair<Integer, Integer>> progressLiveData = new MutableLiveData<>();

    public MutableLiveData<Pair<String, Boolean>> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> finishedLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BatchDeviceOtaModel>> deviceListLiveData = new MutableLiveData<>();
    /**
     * Must be set before an upgrade starts. startOta returns early when it is null or empty, but
     * upgradeFrom reads it directly.
     */
    public List<BatchDeviceOtaModel> devices;

    /**
     * Within this class it is set true only in upgradeDevice, before the chain is subscribed, and
     * set false only in stopOta. While it is true, both startOta and upgradeFrom return without
     * doing anything.
     */
    public boolean otaRunning;
    public MeshOtaHelper.OtaListener otaListener;
    public DownloadTask otaSubscription;

    /**
     * Set by startOta from indexOf, and moved forward by one in upgradeFrom each time a device
     * without a url is skipped.
     */
    public int currentIndex;

    public BatchOtaViewModel(@NonNull Application application) {
        super(application);
        meshManager = DeviceRepository2.getInstance();
    }


    public void startOta(BatchDeviceOtaModel item) {
        AppLogger.log("startIndexOta === ");

        if (devices == null || devices.isEmpty()) {
            return;
        }
        if (otaRunning) {
            AppLogger.log("mesh 当前有其他任务正在ota");
            return;
        }

        // indexOf compares with equals and takes the first match, so a duplicate entry always
        // starts from its first position.
        this.currentIndex = devices.indexOf(item);
        upgradeFrom(currentIndex);
    }

    /**
     * Returns before touching otaRunning when url is empty, so a skipped call leaves the flag as
     * it was.
     */
    public void upgradeDevice(String url, int meshAddress, String mac, String deviceId, String newFirmwareVersion, String currentFirmwareVersion) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.otaRunning = true;
        meshOtaHelper = MeshOtaHelper.getInstance();
        File mCacheFolder = new File(getApplication().getCacheDir().getAbsolutePath()
                + File.separator + "firmware/");
        if (!mCacheFolder.exists()) {
            mCacheFolder.mkdirs();
        }

        // Takes the part after the last slash; a url ending in /fw/v2.bin gives v2.bin. If there
        // is no slash, lastIndexOf returns -1 and the whole url is used. Both subscribers receive
        // the same folder and file name.
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        // 监听下载文件完成
        ObservableCreate downloadOtaObservable = new ObservableCreate<>(new FirmwareDownloadSubscriber(this, url, mCacheFolder, fileName));
        // 第二个点进入开始升级的监听
        ObservableCreate gattOtaObservable = new ObservableCreate<>(new GattOtaSubscriber(this, mCacheFolder, fileName, mac, meshAddress, deviceId, newFirmwareVersion, currentFirmwareVersion));
        //超时5分钟
        Disposable subscribe = Observable.concat(downloadOtaObservable, gattOtaObservable)
                .timeout(5L, TimeUnit.MINUTES)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(
                        new OtaProgressConsumer(this),
                        new OtaErrorConsumer(this, deviceId),
                        new OtaCompleteAction(this, deviceId),
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                );
        disposables.add(subscribe);
    }

    /**
     * Synchronized so that two callers cannot both pass the `otaRunning` check. An index past the
     * end does not finish straight away. It first rescans the whole list for a device whose status
     * is 0 and that has a firmware url.
     */
    public final synchronized void upgradeFrom(int index) {
        if (otaRunning) {
            AppLogger.log("正在ota中");
            return;
        }

        if (index >= devices.size()) {
            AppLogger.log("ota全部完成");
            // The recursive call passes an index below `size`, and the url check keeps a device
            // without a url from being picked again by this scan.
            for (int i = 0; i < devices.size(); i++) {
                BatchDeviceOtaModel deviceOtaModel = devices.get(i);
                if (deviceOtaModel.getStatus() == 0
                        && !TextUtils.isEmpty(deviceOtaModel.getDeviceVersion().getUrl())) {
                    upgradeFrom(i);
                    return;
                }
            }
            finishedLiveData.postValue(true);
            return;
        }

        BatchDeviceOtaModel model = devices.get(index);
        ArgDeviceVersion deviceVer = model.getDeviceVersion();
        String url = deviceVer.getUrl();
        // An entry without a url is skipped by recursing with the next index. A run of such
        // entries at the end reaches the rescan branch above.
        if (TextUtils.isEmpty(url)) {
            currentIndex = index + 1;
            upgradeFrom(currentIndex);
            return;
        }
        int meshAddress = model.getMeshAddress();
        String mac = model.getMac();
        String deviceId = model.getDeviceId();
        String newFirmwareVersion = deviceVer.getNewFirmwareVersion();
        String currentFirmwareVersion = deviceVer.getCurrentFirmwareVersion();

        // Called while the lock is held. It only builds and subscribes the chain on the
        // computation scheduler, so the lock is released before the upgrade itself runs.
        upgradeDevice(url, meshAddress, mac, deviceId, newFirmwareVersion, currentFirmwareVersion);
    }

    /**
     * Stops the controller's GATT upgrade, and resets the helper and its timers once upgradeDevice
     * has fetched one. The Rx subscription stays in disposables.
     */
    public void stopOta() {
        BleMeshController bleMeshController = BleMeshController.getInstance();
        bleMeshController.stopGattOta();
        if (meshOtaHelper != null) {
            meshOtaHelper.reset();
            meshOtaHelper.disposeTimers();
        }
        // Clearing the flag lets startOta or upgradeFrom begin a new upgrade.
        otaRunning = false;
    }


    /**
     * Stops any running OTA and restores mesh auto-connect.
     */
    @Override
    public void onCleared() {
        super.onCleared();

        stopOta();

        BleMeshController.getInstance().autoConnect(new AutoConnectParameters());
    }
}
