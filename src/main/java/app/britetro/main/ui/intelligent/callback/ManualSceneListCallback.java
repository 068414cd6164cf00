/*
 * Receives a manual scene list through AbstractCallback and does the same work as
 * ManualSceneListBoneCallback. The response is filtered for the fragment's roomId, turned into
 * adapter items by buildSceneList and set on sceneAdapter. A failure leaves the adapter unchanged.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.List;

/**
 * 智慧场景回调
 */
public class ManualSceneListCallback extends AbstractCallback<List<ArgMeshSceneInfo>> {
    public final Britetro_ManualIntelligentFragment fragment;

    public ManualSceneListCallback(Britetro_ManualIntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(List<ArgMeshSceneInfo> response) {
        List<ArgMeshSceneInfo> newSceneList = fragment.manualViewModel.filterScenesByRoom(fragment.roomId, response);
        fragment.sceneAdapter.setList(fragment.buildSceneList(newSceneList));
    }

    @Override public void onFailure(int code, String message) {
        // 失败回调
    }
}
