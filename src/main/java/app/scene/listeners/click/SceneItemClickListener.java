/*
 * Runs an automatic scene when its row is tapped. The adapter's listener leads to the total
 * intelligent fragment, whose adapter data supplies the scene and whose view model sends the
 * command.
 */
package app.scene.listeners.click;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_AutoSceneAdapter;

import android.view.View;

import app.britetro.main.ui.intelligent.callback.TotalAutoSceneListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

public final class SceneItemClickListener implements View.OnClickListener {
    public final Britetro_AutoSceneAdapter adapter;
    public final BaseViewHolder holder;

    public SceneItemClickListener(Britetro_AutoSceneAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Britetro_AutoSceneAdapter.OnSceneOpenListener listener = adapter.listener;
        if (listener == null) {
            return;
        }
        // The layout position is read at click time rather than stored, so it follows rows that
        // moved after binding.
        int layoutPosition = holder.getLayoutPosition();
        Britetro_TotalIntelligentFragment fragment = ((TotalAutoSceneListener) listener).fragment;
        ArgMeshSceneInfo sceneInfo = (ArgMeshSceneInfo) fragment.autoSceneAdapter.getData().get(layoutPosition);
        // The scene id and type go into the command, and this call passes an empty string as the
        // middle argument.
        fragment.viewModel.sendDeviceCommand(sceneInfo.getSceneId(), "", sceneInfo.getType());
    }
}
