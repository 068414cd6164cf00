/*
 * Applies a successful mesh group deletion to the view model's cached meshGroups and reports the
 * outcome as a Boolean on switchStateLiveData.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import app.mvvm.result.SimpleResultCallback;

/**
 * Drops the removed mesh group from the cached list and reports the outcome.
 */
public class MeshGroupRemoveCallback implements SimpleResultCallback<Object> {
    public final Britetro_HomeViewModel viewModel;
    public final int groupId;

    public MeshGroupRemoveCallback(Britetro_HomeViewModel britetro_HomeViewModel, int groupId) {
        this.viewModel = britetro_HomeViewModel;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(Object result) {
        // A null cache is skipped, but success is still reported below.
        if (this.viewModel.meshGroups != null) {
            for (int i = 0; i < this.viewModel.meshGroups.size(); i++) {
                Britetro_MeshGroupModel meshGroupModel = this.viewModel.meshGroups.get(i);
                // Only the first group with a matching id is removed.
                if (meshGroupModel.getGroupId() == this.groupId) {
                    this.viewModel.meshGroups.remove(meshGroupModel);
                    break;
                }
            }
        }
        // True is posted even when no cached group matched the id.
        this.viewModel.switchStateLiveData.postValue(Boolean.TRUE);
    }

    @Override
    public void onFailure(int code, String message) {
        this.viewModel.switchStateLiveData.postValue(Boolean.FALSE);
    }
}
