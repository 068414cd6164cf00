/*
 * Opens the device panel for a manual scene row when its edit action fires. The row's room id,
 * scene id and type are read from the adapter data.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.data.model.SmartSceneModel;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_ManualSceneAdapter;

/**
 * 场景编辑事件监听器
 */
public final class ManualSceneRunListener implements Britetro_ManualSceneAdapter.OnSceneEditListener {
    public final Britetro_ManualIntelligentFragment fragment;

    /**
     * Opens the scene editor for the row at position. position indexes getData() and must be in range.
     */
    public final void onSceneEdit(int position) {
        SmartSceneModel model = this.fragment.sceneAdapter.getData().get(position);
        // This is the same panel call the item click listener makes for scenes with no actions or
        // devices.
        this.fragment.sceneExecuteViewModel.sceneRepository.openDevicePanel(
                model.getRoomId(),
                model.getSceneId(),
                model.getType()
        );
    }
    public ManualSceneRunListener(Britetro_ManualIntelligentFragment activity) {
        this.fragment = activity;
    }
}
