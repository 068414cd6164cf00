/*
 * Completes a pull-to-refresh of the intelligent main screen's scene list. Either outcome hides
 * the loading dialog and stops the refresh indicator, so neither stays on screen after a failure.
 * A successful result is the new list of mesh scenes, which is handed to the home view model.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;

import app.mvvm.result.ResultListenerAdapter;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.List;

public class IntelligentMainRefreshCallback extends ResultListenerAdapter {
    public final IntelligentMainFragment fragment;

    public IntelligentMainRefreshCallback(IntelligentMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
        fragment.dismissLoadingDialog();
        fragment.binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(Object data) {
        List<ArgMeshSceneInfo> sceneList = (List<ArgMeshSceneInfo>) data;
        fragment.dismissLoadingDialog();
        fragment.binding.refreshLayout.finishRefresh();
        // Scenes are replaced only on success; a failure keeps the previous scene list.
        fragment.homeViewModel.updateScenes(sceneList);
    }

}
