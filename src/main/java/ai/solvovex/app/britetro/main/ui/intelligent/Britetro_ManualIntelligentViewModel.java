/*
 * Holds manual-scene data that the activity's fragments share through two LiveData fields.
 * scenesLiveData carries the locally cached list, and sceneResultLiveData carries the Result2 of a
 * network fetch. loadScenes posts the cache first and then fetches, while refreshScenes only
 * fetches. Every update goes through postValue, so the callbacks may run off the main thread.
 * filterScenesByRoom reads no state and narrows a list to one room.
 */
package ai.solvovex.app.britetro.main.ui.intelligent;

import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentDataSource;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentRepository;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.scene.cache.SceneCache;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.ArrayList;
import java.util.List;

public class Britetro_ManualIntelligentViewModel extends BoneSubViewModel {

    /**
     * Success or failure of the latest fetch, posted by both loadScenes and refreshScenes.
     */
    public MutableLiveData<Result2<List<ArgMeshSceneInfo>>> sceneResultLiveData = new MutableLiveData<>();
    /**
     * Only loadScenes posts here, using the cached list.
     */
    public MutableLiveData<List<ArgMeshSceneInfo>> scenesLiveData = new MutableLiveData<>();

    public Britetro_ManualIntelligentViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        Britetro_IntelligentRepository.getInstance(new Britetro_IntelligentDataSource());
    }

    public void loadScenes() {
        String houseId = HouseManager.getInstance().currentHouseId;
        SceneCache sceneCache = SceneCache.Holder.instance;
        // Reads the cached manual-type list for the current house before any network call.
        List<ArgMeshSceneInfo> meshSceneInfos = sceneCache.loadSceneList(houseId, ArgSceneInfo.ArgSceneType.Manual.getType());
        // Posted before the fetch starts, so observers can show cached scenes while the request is
        // pending.
        scenesLiveData.postValue(meshSceneInfos);
        sceneCache.scene.fetchBleMeshSceneList(houseId, ArgSceneInfo.ArgSceneType.Manual.getType(), false,
                new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        sceneResultLiveData.postValue(Result2.failure(code, msg));
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The result is cast to a raw List and passed on unchecked. A non-list
                        // result throws ClassCastException here.
                        List meshSceneInfos = (List) result;
                        sceneResultLiveData.postValue(Result2.success(meshSceneInfos));
                    }
                }));
    }

    /**
     * For "-199" or "100", the input list itself is returned, even when it is null. For any other
     * id, a new list of the scenes whose room id equals it is returned. Example: id "5" with
     * scenes in rooms "5", "6" and "5" keeps the first and third. Null input gives an empty list.
     */
    public List<ArgMeshSceneInfo> filterScenesByRoom(String roomId, List<ArgMeshSceneInfo> allScenes) {
        List<ArgMeshSceneInfo> filteredScenes = allScenes;
        if (!"-199".equals(roomId) && !"100".equals(roomId)) {
            filteredScenes = new ArrayList<>();
            if (allScenes != null) {
                for (ArgMeshSceneInfo sceneInfo : allScenes) {
                    if (TextUtils.equals(sceneInfo.getRoomId(), roomId)) {
                        filteredScenes.add(sceneInfo);
                    }
                }
            }
        }
        return filteredScenes;
    }


    //刷新数据
    public void refreshScenes() {
        // Skips the cache and scenesLiveData, so observers learn of the refresh only through
        // sceneResultLiveData.
        String houseId = HouseManager.getInstance().currentHouseId;
        SceneCache sceneCache = SceneCache.Holder.instance;
        sceneCache.scene.fetchBleMeshSceneList(houseId, ArgSceneInfo.ArgSceneType.Manual.getType(), false, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                sceneResultLiveData.postValue(Result2.failure(code, msg));
            }

            @Override
            public void onSuccess(Object result) {
                List meshSceneInfos = (List) result;
                sceneResultLiveData.postValue(Result2.success(meshSceneInfos));
            }
        }));
    }


    @Override
    public void onCleared() {
        super.onCleared();
    }
}
