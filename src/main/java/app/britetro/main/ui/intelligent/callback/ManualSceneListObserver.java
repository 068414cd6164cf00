/*
 * Rebuilds the manual scene list whenever the scene LiveData emits. The raw scenes are filtered to
 * the fragment's room, turned into adapter rows by buildSceneList, and then replace the adapter's
 * list.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;

import androidx.lifecycle.Observer;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.List;

/**
 * 场景列表LiveData回调
 */
public final class ManualSceneListObserver implements Observer {
    public final Britetro_ManualIntelligentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        List<ArgMeshSceneInfo> list2 = fragment.manualViewModel.filterScenesByRoom(
                fragment.roomId,
                list
        );
        fragment.sceneAdapter.setList(fragment.buildSceneList(list2));
    }
    public ManualSceneListObserver(Britetro_ManualIntelligentFragment activity) {
        this.fragment = activity;
    }
}
