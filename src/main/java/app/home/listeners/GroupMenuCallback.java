/*
 * Runs the action chosen in the empty-group dialog for one group id. The manage choice opens the
 * group through the fragment's reactManager. The remove choice asks the mesh controller's request
 * object to remove the group, and a wrapped MeshGroupRemoveCallback, given the home view model,
 * handles the result. Any other view id is ignored.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_MeshGroupFragment;
import ai.star.oem.R;

import app.britetro.home.callbacks.MeshGroupRemoveCallback;
import app.device.api.ApiCallbacks;
import app.mesh.group.GroupIdCallback;
import app.mesh.group.MeshController;

import ui.popup.EmptyMeshGroupDialog;

/**
 * 分组操作
 */
public final class GroupMenuCallback implements EmptyMeshGroupDialog.GroupActionCallback {
    public final Britetro_MeshGroupFragment fragment;
    public final int groupId;

    public GroupMenuCallback(Britetro_MeshGroupFragment fragment, int groupId) {
        this.fragment = fragment;
        this.groupId = groupId;
    }

    @Override
    public final void onAction(int type) {
        if (type == R.id.tv_manager_group) {
            // 管理分组设备
            fragment.reactManager.openGroup("", groupId);
        } else if (type == R.id.tv_remove_group) {
            // 移除分组
            Britetro_HomeViewModel viewModel = fragment.homeViewModel;
            MeshController meshController = MeshController.InstanceHolder.instance;
            ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(new MeshGroupRemoveCallback(viewModel, groupId));
            // The same group id goes to the request and to GroupIdCallback, which also receives
            // the controller and the wrapped callback.
            meshController.meshRequest.removeMeshGroup(groupId, new GroupIdCallback(meshController, callback, groupId));
        }

    }
}
