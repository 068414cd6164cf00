/*
 * Handles the edit button on an automatic scene row by opening the scene edit screen for the scene
 * at this row's position. The extras flag the scene as an update of an existing one.
 */
package app.scene.listeners.click;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_AutoIntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_AutoIntelligentAdapter;
import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditActivity;

import android.content.Intent;
import android.view.View;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.List;

/**
 * 自动模式场景列表编辑按钮点击
 */
public class AutoSceneEditClickListener implements View.OnClickListener {

    public final int position;
    public final Britetro_AutoIntelligentAdapter adapter;

    public AutoSceneEditClickListener(Britetro_AutoIntelligentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 编辑
        Britetro_AutoIntelligentAdapter.OnSceneActionListener listener = adapter.listener;
        // The adapter's listener must be the fragment's SceneActionHandler, because the scene list
        // is read from the fragment it holds; any other listener type fails this cast.
        Britetro_AutoIntelligentFragment.SceneActionHandler fragmentListener = (Britetro_AutoIntelligentFragment.SceneActionHandler) listener;

        List<ArgSceneInfo> sceneList = fragmentListener.fragment.sceneList;
        // The position is fixed when the listener is built, so it indexes the fragment's list as
        // that list stands at click time.
        if (sceneList != null && sceneList.get(position) != null) {
            Intent intent = new Intent(fragmentListener.fragment.getContext(), Britetro_SceneEditActivity.class);
            intent.putExtra("sceneId", fragmentListener.fragment.sceneList.get(position).getSceneId());
            intent.putExtra("updateScene", true);
            fragmentListener.fragment.startActivity(intent);
        }
    }
}
