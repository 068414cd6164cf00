/*
 * Runs scenes and publishes their results through resultLiveData. Both execute methods build the
 * same vendor mesh message from the scene's local ID, send it over the mesh and report the
 * execution through meshRequest for the current house. When the device is online they then ask
 * sceneRepository for the result, and when it is offline they post success with an empty list.
 * sceneRepository is a public field that this class never assigns, so it must be set before
 * loadSceneResults, an online execution or onCleared runs.
 */
package ai.solvovex.app.britetro.main.ui.intelligent;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorNumberSetMeshMessage;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.SmartSceneModel;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import app.scene.listeners.rx.SceneResultLoader;
import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.scene.cache.SceneCache;

import com.dorrovo.argracesdk.network.NetworkUtil;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.Collections;
import java.util.List;

public class SceneExecuteViewModel extends BoneSubViewModel {

    /**
     * The first value of each pair is the caller's type, and the second is the list of result
     * items, which is empty after an offline run.
     */
    public MutableLiveData<Result2<Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>>>> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Pair<Integer, ArgMeshSceneInfo>>> sceneInfoLiveData = new MutableLiveData<>();

    public SceneExecuteViewModel(@NonNull Application application) {
        super(application);
    }

    public SceneResultLoader sceneRepository;

    /**
     * Delegates entirely to sceneRepository, which writes its outcome into resultLiveData.
     */
    public void loadSceneResults(String name, int position, boolean isLocal) {
        sceneRepository.executeScene(name, position, isLocal, resultLiveData);
    }

    public void executeLocalScene(String name, String sceneID, int type) {
        ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
        // Without an application key or a scene ID it returns silently, and resultLiveData
        // receives no value.
        if (appKey == null || TextUtils.isEmpty(sceneID)) {
            return;
        }
        //执行本地场景
        VendorNumberSetMeshMessage executeLocalScene = new VendorNumberSetMeshMessage(appKey,
                0xFFFF, 4129, sceneID);
        // Goes out through sendDirect with no per-call callback, unlike the addressed send in
        // executeSmartScene.
        MeshController.InstanceHolder.instance.sendDirect(0xFFFF, executeLocalScene);
        MeshController.InstanceHolder.instance.meshRequest.reportExecuteLocalScene(HouseManager.getInstance().currentHouseId, sceneID, null);
        // The check comes after the send and the report, so the mesh command still goes out with
        // no network, and only the result fetch is replaced by an empty success.
        if (!NetworkUtil.isNetworkAvailable(MainApplication.instance)) {
            resultLiveData.postValue(Result2.success(Pair.create(type, Collections.emptyList())));
            return;
        }
        // 一键执行上报结果
        sceneRepository.loadSceneResult(true, name, type, resultLiveData);
    }

    public void executeSmartScene(SmartSceneModel model, int type) {
        // The model's net ID becomes the address that sendMessage targets.
        String address = model.getNetId();
        ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
        // 参数校验
        if (appKey == null || TextUtils.isEmpty(model.getLocalSceneId())) {
            return;
        }
        // 一键执行其它
        VendorNumberSetMeshMessage executeScene = new VendorNumberSetMeshMessage(appKey,
                0xFFFF, 4129, model.getLocalSceneId());
        // Both callbacks are empty, so a failed send leaves resultLiveData unchanged.
        MeshController.InstanceHolder.instance.sendMessage(address, 0xFFFF, executeScene, "", new SimpleResultCallback() {
            // 发送结果无需处理
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
        MeshController.InstanceHolder.instance.meshRequest.reportExecuteLocalScene(HouseManager.getInstance().currentHouseId, model.getLocalSceneId(), null);
        if (NetworkUtil.isNetworkAvailable(MainApplication.instance)) {
            sceneRepository.loadSceneResult(true, model.getSceneId(), type, resultLiveData);
        } else {
            resultLiveData.postValue(Result2.success(Pair.create(type, Collections.emptyList())));
        }
        // Runs after either result branch, whether or not the network is available.
        SceneCache.Holder.instance.scene.notifyExecuteSceneWithRhythm(model.getSceneId(), null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes the repository's subscriptions together with this view model, so their pending
        // work ends when the view model is cleared.
        sceneRepository.disposables.dispose();
    }
}
