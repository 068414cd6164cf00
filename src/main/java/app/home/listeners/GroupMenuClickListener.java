/*
 * Handles the action picked from a mesh group's menu dialog for one group id. The manage action
 * opens that group through the fragment's reactNativeManager with an empty first argument. The
 * remove action asks MeshController's shared instance to remove the group. It passes a
 * GroupIdCallback that wraps a MeshGroupRemoveCallback bound to the view model and group id. Any
 * other view id does nothing.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.star.oem.R;
import app.britetro.home.callbacks.MeshGroupRemoveCallback;
import app.device.api.ApiCallbacks;
import app.mesh.group.GroupIdCallback;
import app.mesh.group.MeshController;
import ui.popup.EmptyMeshGroupDialog;

import java.util.Objects;

public final class GroupMenuClickListener implements EmptyMeshGroupDialog.GroupActionCallback {
    public final Britetro_HomeDevicesFragment fragment;
    public final int groupId;

    public GroupMenuClickListener(Britetro_HomeDevicesFragment fragment, int groupId) {
        this.fragment = fragment;
        this.groupId = groupId;
    }

    @Override
    public final void onAction(int i) {
        Objects.requireNonNull(fragment);
        if (i == R.id.tv_manager_group) {
            fragment.reactNativeManager.openGroup("", groupId);
        } else if (i == R.id.tv_remove_group) {
            Britetro_HomeViewModel viewModel = fragment.viewModel;
            Objects.requireNonNull(viewModel);
            MeshController controller = MeshController.InstanceHolder.instance;
            ApiCallbacks.ListenerCallback wrapper = new ApiCallbacks.ListenerCallback<>(new MeshGroupRemoveCallback(viewModel, groupId));
            controller.meshRequest.removeMeshGroup(groupId, new GroupIdCallback(controller, wrapper, groupId));
        }
    }
}
