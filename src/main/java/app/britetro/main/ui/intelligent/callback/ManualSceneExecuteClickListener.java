package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.SceneExecuteViewModel;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

public final class ManualSceneExecuteClickListener implements View.OnClickListener {
    public final Britetro_ManualIntelligentFragment fragment;

    public ManualSceneExecuteClickListener(Britetro_ManualIntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // fragment.roomId is read at click time, so a room change after this listener is created
        // takes effect.
        SceneExecuteViewModel viewModel = fragment.sceneExecuteViewModel;
        // 房间 id 为 "100" 时不传房间
        String roomId = TextUtils.equals(fragment.roomId, "100") ? "" : fragment.roomId;
        int type = ArgSceneInfo.ArgSceneType.Manual.getType();
        // Opens the scene editor for a new manual scene in the room (no scene id yet).
        viewModel.sceneRepository.openDevicePanel(roomId, "", type);
    }
}
