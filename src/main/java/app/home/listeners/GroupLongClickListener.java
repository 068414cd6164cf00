/*
 * Long-click handler for a group row that reacts only to room lighting and category groups. For
 * those, it stores the adapter's room filter as the house's label, posts a MeshGroupRef carrying
 * the group, redraws the whole list and consumes the event. For any other group it returns false,
 * so the long click is not consumed.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;

import android.view.View;

import app.device.api.HouseManager;
import app.event.MeshGroupRef;

import org.greenrobot.eventbus.EventBus;

/**
 * 分组长按监听器
 */
public final class GroupLongClickListener implements View.OnLongClickListener {
    public final Britetro_HomeDevicesAdapter adapter;
    public final Britetro_MeshGroupModel group;

    public GroupLongClickListener(Britetro_HomeDevicesAdapter adapter, Britetro_MeshGroupModel group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean handled = false;
        if (group.isRoomLightingGroup() || group.isCategoryGroup()) {
            handled = true;
            HouseManager.getInstance().label = adapter.roomFilter;
            EventBus.getDefault().post(new MeshGroupRef(group));
            adapter.notifyDataSetChanged();
        }

        return handled;
    }
}
