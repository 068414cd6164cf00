/*
 * Runs after a request to enable or disable one scene. On success it finds the scene with sceneId
 * in the view model's current meshSceneList, sets its enable flag to "1" or "0" and posts its
 * index to sceneCount. On failure it posts the code and message to sceneCount instead.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentViewModel;

import android.text.TextUtils;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.List;

/**
 * 智慧场景回调
 */
public class SceneEnableCallback implements SimpleResultCallback<Object> {

    public final Britetro_IntelligentViewModel viewModel;
    public final String sceneId;
    public final boolean enable;

    public SceneEnableCallback(Britetro_IntelligentViewModel viewModel, String sceneId, boolean enable) {
        this.viewModel = viewModel;
        this.sceneId = sceneId;
        this.enable = enable;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.sceneCount.postValue(Result2.failure(code, msg));
    }

    @Override
    public void onSuccess(Object data) {
        // Needs meshSceneList to already hold a value: a null LiveData value throws here. An empty
        // or null list posts nothing.
        List<ArgMeshSceneInfo> sceneList = (List) viewModel.meshSceneList.getValue().data;
        if (sceneList == null || sceneList.isEmpty()) {
            return;
        }
        for (int i = 0; i < sceneList.size(); i++) {
            ArgMeshSceneInfo info = sceneList.get(i);
            String sid = info.getSceneId();
            if (TextUtils.equals(sid, sceneId)) {
                // The cached item is changed in place. Example: a match at index 3 posts
                // success(3).
                info.setEnable(enable ? "1" : "0");
                viewModel.sceneCount.postValue(Result2.success(i));
                // Stops at the first match, so with duplicate ids only the first entry is updated.
                break;
            }
        }
    }
}
