/*
 * When the observed list of mesh groups changes, redraws only the adapter rows showing those
 * groups instead of rebuilding the list. Nothing happens if the adapter is missing or empty, or if
 * the list is null. Each group is matched to a row by comparing group ids.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import app.multitype.ItemTyped;

import androidx.lifecycle.Observer;

import java.util.List;

public final class GroupListRefreshObserver implements Observer {
    public final Britetro_HomeDevicesFragment fragment;

    public GroupListRefreshObserver(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        if (!(fragment.adapter == null || fragment.adapter.getItemCount() <= 0 || list == null)) {
            for (int i = 0; i < list.size(); i++) {
                // Every entry is cast to Britetro_MeshGroupModel, so the observed list must hold
                // only group models.
                Britetro_MeshGroupModel meshGroupModel = (Britetro_MeshGroupModel) list.get(i);
                // Refresh the first adapter row showing this group
                for (int position = 0; position < fragment.adapter.getItemCount(); position++) {
                    ItemTyped itemAt = fragment.adapter.getItemAt(position);
                    // The isInstance check skips device and other rows before the cast, so only
                    // group rows are compared.
                    if (Britetro_MeshGroupModel.isInstance(itemAt) && meshGroupModel.getGroupId() == ((Britetro_MeshGroupModel) itemAt).getGroupId()) {
                        fragment.adapter.notifyItemChanged(position);
                        break;
                    }
                }
            }
        }
    }
}
