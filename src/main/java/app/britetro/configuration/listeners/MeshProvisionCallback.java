/*
 * Handles a network result for the mesh device list screen and closes the fragment's confirmDialog
 * whether the call succeeds or fails.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.net.callback.AbstractCallback;

/**
 * Dismisses the confirm dialog and, on success, refreshes the success list.
 */
public class MeshProvisionCallback extends AbstractCallback<Britetro_ActionResultModel> {

    public final Britetro_MeshDeviceListSelectFragment fragment;

    public MeshProvisionCallback(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorType, String message) {
        fragment.confirmDialog.dismiss();
        // The server's message is shown as it was received.
        ToastUtil.showCustomToast(message, 0);
    }

    @Override
    public void onSuccess(Britetro_ActionResultModel resultModel) {
        fragment.confirmDialog.dismiss();
        // This redraws the success list from the adapter's current data; the result model itself
        // is never read.
        fragment.successAdapter.notifyDataSetChanged();
    }
}
