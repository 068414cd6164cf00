/*
 * Manual scene list whose only work per row is the cast and the onBindExtra hook, which does
 * nothing here. Taps on iv_execution are sent to the BaseQuickAdapter child-click listener.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.adapter;

import ai.star.oem.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

public class Britetro_ManualIntelligentAdapter extends BaseQuickAdapter {

    public Britetro_ManualIntelligentAdapter() {
        super(R.layout.layout_scene_manual_item, null);
        addChildClickViewIds(R.id.iv_execution);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        ArgMeshSceneInfo info = (ArgMeshSceneInfo) o;
        this.onBindExtra();
    }

    public void onBindExtra() {

    }

}
