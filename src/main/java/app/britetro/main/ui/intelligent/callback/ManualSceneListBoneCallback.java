/*
 * Takes a manual scene list result and keeps the scenes that the view model's filterScenesByRoom
 * returns for the fragment's roomId. It then sets the items built by buildSceneList on the scene
 * adapter. Failures are ignored, so the adapter keeps its last list.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;

import app.mvvm.result.ResultListenerAdapter;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.List;

/**
 * 手动场景列表回调
 */
public class ManualSceneListBoneCallback extends ResultListenerAdapter<List<ArgMeshSceneInfo>> {
    public final Britetro_ManualIntelligentFragment fragment;

    public ManualSceneListBoneCallback(Britetro_ManualIntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<ArgMeshSceneInfo> deviceList) {
        List<ArgMeshSceneInfo> newSceneList = fragment.manualViewModel.filterScenesByRoom(fragment.roomId, deviceList);
        fragment.sceneAdapter.setList(fragment.buildSceneList(newSceneList));
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
