/*
 * Click handler for one row of the mesh group list. It reads the clicked SmartGroupModel from the
 * fragment's adapter. A group with no devices gets an action dialog; any other group gets its
 * control panel, opened with its id, address, name, type, model type id, on/off state and tag.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.data.model.SmartGroupModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_MeshGroupAdapter;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_MeshGroupFragment;

import android.view.View;

import ui.popup.EmptyMeshGroupDialog;

public final class GroupItemClickListener implements View.OnClickListener {
    public final Britetro_MeshGroupAdapter adapter;
    public final int position;
    public GroupItemClickListener(Britetro_MeshGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Britetro_MeshGroupAdapter.GroupClickListener listener = adapter.clickListener;
        if (listener != null) {
            // The adapter's listener is cast to the fragment's GroupClickHandler, so any other
            // listener type fails here; the handler's fragment supplies the list data.
            Britetro_MeshGroupFragment.GroupClickHandler handler = (Britetro_MeshGroupFragment.GroupClickHandler) listener;
            // position is fixed when this listener is created, so the row must still sit at that
            // index when clicked.
            SmartGroupModel model = (SmartGroupModel) handler.fragment.meshAdapter.getData().get(position);
            if (model != null) {
                if (model.getDeviceCount() == 0) {
                    // 空分组弹出操作菜单
                    Britetro_MeshGroupFragment fragment = handler.fragment;
                    int groupId = model.getGroupId();
                    EmptyMeshGroupDialog dialog = new EmptyMeshGroupDialog(fragment.getActivity());
                    // GroupMenuCallback gets this group's id, so the dialog's manage and remove
                    // actions act on this group.
                    dialog.callback = new GroupMenuCallback(fragment, groupId);
                    dialog.show();
                } else {
                    int groupId = model.getGroupId();
                    int groupAddress = model.getGroupAddress();
                    String groupName = model.getGroupName();
                    String modelTypeId = model.getModelTypeId();
                    int type = model.getType();
                    String tag = model.getTag();
                    handler.fragment.reactManager.openPanelWithSwitch(groupId, groupAddress, groupName, type, modelTypeId,
                            model.isOnOff(), tag);
                }
            }
        }
    }
}
