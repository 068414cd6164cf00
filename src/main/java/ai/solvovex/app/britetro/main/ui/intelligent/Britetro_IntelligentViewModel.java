/*
 * Loads scene and group data for a house, publishes it through LiveData for the scene screen, and
 * opens React Native packages for mesh devices. reloadScenes zips one source built from
 * MeshSceneListObservable with one built from MeshGroupQuerySource. It combines each pair with
 * SparseBooleanArrayCombiner and passes the result to SceneSelectionConsumer. loadMeshSceneList
 * serves cached auto scenes first and the fetched list afterward.
 */
package ai.solvovex.app.britetro.main.ui.intelligent;

import ai.solvovex.app.britetro.mvvm.RxBaseSubViewModel;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.device.api.ApiCallbacks;
import app.scene.cache.SceneCache;
import app.britetro.main.ui.intelligent.callback.MeshGroupQuerySource;
import app.britetro.main.ui.intelligent.callback.MeshSceneListObservable;
import app.britetro.main.ui.intelligent.callback.SceneSelectionConsumer;
import app.britetro.main.ui.intelligent.callback.SparseBooleanArrayCombiner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.observable.ObservableCreate;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import app.text.TextHelper;

import java.util.List;

public class Britetro_IntelligentViewModel extends RxBaseSubViewModel {

    public MutableLiveData<Result2<SparseBooleanArray>> checkedStates = new MutableLiveData<>();
    public MutableLiveData<Result2<List<ArgMeshSceneInfo>>> meshSceneList = new MutableLiveData<>();
    public MutableLiveData<Result2<Integer>> sceneCount;
    public ReactNativeManager reactNativeManager;

    public Britetro_IntelligentViewModel(Application application){
        super(application);
        new MutableLiveData<>();
        sceneCount = new MutableLiveData<>();
        reactNativeManager = ReactNativeManager.create(application);
    }

    public void reloadScenes(String houseId) {
        // Both sources use the same houseId. zip emits only after each source has emitted, pairs
        // their items in order, and completes when either source completes.
        ObservableCreate observable = new ObservableCreate(new MeshSceneListObservable(this, houseId));
        ObservableCreate observable2 = new ObservableCreate(new MeshGroupQuerySource(this, houseId));
        // Errors go to Functions.ON_ERROR_MISSING, RxJava's handler for a missing onError, which
        // reports them to RxJavaPlugins.onError.
        Disposable disposable = Observable.zip(observable, observable2, SparseBooleanArrayCombiner.INSTANCE).subscribe(new SceneSelectionConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Kept in disposables so this subscription can be disposed along with the others.
        disposables.add(disposable);
    }


    public void loadMeshSceneList(String houseId) {
        // The cached list is posted before the network call, so an observer can receive two
        // values: first the cache, then the fresh list. A missing or empty cache posts nothing.
        SceneCache sceneCache = SceneCache.Holder.instance;
        List<ArgMeshSceneInfo> cacheList = sceneCache.loadSceneList(houseId, ArgSceneInfo.ArgSceneType.Auto.getType());
        if(cacheList != null && !cacheList.isEmpty()){
            meshSceneList.postValue(Result2.success(cacheList));
        }

        int sceneType = ArgSceneInfo.ArgSceneType.Auto.getType();
        sceneCache.scene.fetchBleMeshSceneList(houseId, sceneType, false, new ApiCallbacks.ListenerCallback<List<ArgMeshSceneInfo>>(new SimpleResultCallback() {
            @Override
            public void onSuccess(Object data) {
                List<ArgMeshSceneInfo> list = (List<ArgMeshSceneInfo>) data;
                // The fresh list replaces the cache for this house and the Auto type before it is
                // posted.
                SceneCache.Holder.instance.saveSceneList(houseId, ArgSceneInfo.ArgSceneType.Auto.getType(), list);
                meshSceneList.postValue(Result2.success(list));
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }));
    }


    // Opens the React Native package for the mesh device
    public void sendDeviceCommand(String deviceKey, String roomId, int meshCmdId) {
        ReactNativeManager.PackageInfo packageInfo = new ReactNativeManager.PackageInfo("4Bt8HeGikcfT", deviceKey, meshCmdId);
        // deviceId is set from deviceKey and meshCmdId combined.
        packageInfo.deviceId = TextHelper.concatStringInt(deviceKey, meshCmdId);
        // A null or empty roomId leaves packageInfo.roomId as the constructor set it.
        if (!TextUtils.isEmpty(roomId)) {
            packageInfo.roomId = roomId;
        }
        reactNativeManager.open(packageInfo, false);
    }
}
