/*
 * Runs scenes and loads their results for the UI, posting outcomes into caller-supplied
 * MutableLiveData tagged with the list position. Each of the two list flows starts from an
 * ObservableCreate emitter, goes through flatMap with a property mapper, and runs on the
 * computation scheduler. Each ends in a result consumer and an error consumer, and every
 * subscription is added to the shared CompositeDisposable. executeMeshScene instead calls the SDK
 * directly with a listener callback. Helper methods derive a device name and a result description,
 * and openDevicePanel opens a device package through the held ReactNativeManager.
 */
package app.scene.listeners.rx;

import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.scene.cache.SceneCache;
import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.ArgScene;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;
import java.util.Objects;

public class SceneResultLoader {

    public ReactNativeManager reactManager;
    /**
     * Holds the subscriptions from executeScene and loadSceneResult, so the owner can dispose them
     * together.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public SceneResultLoader(ReactNativeManager manager) {
        this.reactManager = manager;
    }

    public void executeScene(String sceneId, int position, boolean ifOptimistic, int cacheInterval,
                  MutableLiveData<Result2<Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>>>> result) {
        // flatMap runs with delayErrors false and maxConcurrency Integer.MAX_VALUE. Inner streams
        // are therefore not limited, and the first error cancels the chain and goes to
        // NullSafeErrorConsumer. Completion and subscription are no-ops, so only the two consumers
        // post to result.
        disposables.add(

                new ObservableCreate<>(new MeshSceneExecuteEmitter(this, sceneId, cacheInterval))
                        .flatMap(new ScenePropertyZipMapper(this), false, Integer.MAX_VALUE)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(new MeshSceneResultConsumer(this, ifOptimistic, result, position), new NullSafeErrorConsumer(result, position), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        );

    }

    public void executeScene(String sceneId, int position, boolean ifOptimistic,
                  MutableLiveData<Result2<Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>>>> result) {
        // Convenience overload that passes a cacheInterval of 0 on to MeshSceneExecuteEmitter.
        executeScene(sceneId, position, ifOptimistic, 0, result);
    }


    public void executeMeshScene(ArgMeshSceneInfo sceneInfo, int position, MutableLiveData<Result2<Pair<Integer, ArgMeshSceneInfo>>> result) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        String sceneId = sceneInfo.getSceneId();
        // On success, each of the two cycle fields is set to 0 if isCycleSceneExecuting returns
        // true at that moment, and to 1 otherwise. The updated info is then posted at its
        // position. A failure posts the error code and message.
        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback() {
            @Override
            public void onSuccess(Object data) {
                sceneInfo.setCycleSceneExecuteNum(sceneInfo.isCycleSceneExecuting() ? 0 : 1);
                sceneInfo.setCycleSceneExecuteStatus(sceneInfo.isCycleSceneExecuting() ? 0 : 1);
                result.postValue(Result2.success(Pair.create(position, sceneInfo)));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                result.postValue(Result2.failure(errCode, errMsg));
            }
        });
        Objects.requireNonNull(sceneCache);
        // The outcome arrives later through the callback, so this method returns before either
        // postValue runs.
        ArgScene.executeBleMeshScene(sceneId, callback);
    }

    public void loadSceneResult(boolean ifOptimistic, String sceneId, int position, MutableLiveData<Result2<Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>>>> result) {
        // Same chain shape as executeScene, but built from MeshSceneResultEmitter and
        // ProductPropertyZipMapper. It ends in SceneResultConsumer and ErrorPostConsumer.
        disposables.add(new ObservableCreate<>(new MeshSceneResultEmitter(this, sceneId))
                .flatMap(new ProductPropertyZipMapper(this), false, Integer.MAX_VALUE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new SceneResultConsumer(this, ifOptimistic, result, position), new ErrorPostConsumer(result, position), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        );
    }

    //结果中无设备名时,按占位ID从设备列表中查找
    public final String getDeviceName(ArgSceneResult executeResult) {
        // A non-empty name carried by the result is returned as is. Only an empty or null name
        // triggers the lookup by placeholder id below.
        String deviceName = executeResult.getDeviceName();
        if (!TextUtils.isEmpty(deviceName)) {
            return deviceName;
        }

        String deviceId = executeResult.getDeviceId();
        List<ArgDevice> deviceList = DeviceRepository2.getInstance().getDevices2();
        // With a null or empty device list, the result's own empty or null name is returned.
        if (deviceList == null || deviceList.isEmpty())
            return deviceName;

        for (ArgDevice argDevice : deviceList) {
            // The first match wins. For example, an empty result name with id d1 returns the name
            // of the device whose placeholder id is d1. An empty device id matches nothing, so the
            // original name is kept.
            if (!TextUtils.isEmpty(deviceId) && deviceId.equals(argDevice.getPlaceHolderId())) {
                deviceName = argDevice.getName();
                break;
            }
        }
        return deviceName;
    }

    public final String getResultDesc(ArgSceneResult executeResult) {
        String name = executeResult.getKeyValueDesc();
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // The fallback joins key and value with a colon. For example, key power and value 1 give
        // power:1.
        return executeResult.getKey() + ":" + executeResult.getValue();
    }

    public void openDevicePanel(String productId, String deviceId, int categoryId) {
        // The constructor gets the package name, the device id and the category id. deviceId is
        // then replaced by TextHelper.concatStringInt of the device id and category id, and roomId
        // is set to the product id.
        ReactNativeManager.PackageInfo packageInfo = new ReactNativeManager.PackageInfo("4Bt8HeGikcfT", deviceId, categoryId);
        packageInfo.deviceId = app.text.TextHelper.concatStringInt(deviceId, categoryId);
        packageInfo.roomId = productId;

        // Uses the manager given to the constructor, unless the public field has been reassigned
        // since then.
        reactManager.open(packageInfo, false);
    }
}
