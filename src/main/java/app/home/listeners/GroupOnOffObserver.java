/*
 * Observer that copies on/off states from a changed list of mesh groups onto the matching rows of
 * the fragment's group adapter. Rows are matched by group id, and each row that is updated is
 * redrawn.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.data.model.SmartGroupModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_MeshGroupFragment;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 分组开关变化监听
 */
public final class GroupOnOffObserver implements Observer {
    public final Britetro_MeshGroupFragment fragment;

    public GroupOnOffObserver(Britetro_MeshGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        List groups = (List) t;
        BaseQuickAdapter adapter = fragment.meshAdapter;
        // Nothing happens until the adapter exists, has rows and the list is non-null.
        if (adapter != null && adapter.getData().size() > 0 && groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                Britetro_MeshGroupModel configGroup = (Britetro_MeshGroupModel) groups.get(i);
                for (int j = 0; j < fragment.meshAdapter.getData().size(); j++) {
                    // Every adapter item is cast to SmartGroupModel. For each incoming group, only
                    // the first row with the same id is updated before the search stops, so the
                    // work is at most groups times rows.
                    SmartGroupModel group = (SmartGroupModel) fragment.meshAdapter.getItem(j);
                    if (configGroup.getGroupId() == group.getGroupId()) {
                        group.setOnOff(configGroup.isOnOff());
                        fragment.meshAdapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        }
    }
}
