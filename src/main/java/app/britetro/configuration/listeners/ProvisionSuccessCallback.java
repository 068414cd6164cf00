/*
 * Handles a request that returns an Integer on the mesh device list screen. When it starts, it
 * shows the activity's loading dialog if the host is a BoneActivity, and either outcome dismisses
 * that dialog through the fragment. On success, the Integer is used as the key into the success
 * adapter's roomRecyclerViews, and only that one nested list is redrawn. If the fragment's
 * progressDialog is showing, it is given the outcome; otherwise a failure falls back to a toast.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionSuccessAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.base.BoneActivity;
import ai.star.oem.R;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.net.callback.AbstractCallback;

/**
 * Refreshes the list of the affected row after an edit and reports the
 * outcome to the progress dialog while it is showing.
 */
public class ProvisionSuccessCallback extends AbstractCallback<Integer> {

    public final Britetro_MeshDeviceListSelectFragment fragment;

    public ProvisionSuccessCallback(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // The false argument is passed through to showLoadingDialog unchanged.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof BoneActivity) {
            ((BoneActivity) fragment.getActivity()).showLoadingDialog(false);
        }
    }

    @Override
    public void onFailure(int errorType, String message) {
        fragment.dismissLoadingDialog();
        Dialog dialog = fragment.progressDialog;
        if (null != dialog && dialog.isShowing()) {
            fragment.progressDialog.showResult(false);
        } else if (errorType != -1) {
            ToastUtil.showCustomToast(message, 0);
        } else {
            ToastUtil.showShortToast(R.string.fail_to_edit);
        }
    }

    @Override
    public void onSuccess(Integer result) {
        fragment.dismissLoadingDialog();
        ProvisionSuccessAdapter adapter = fragment.successAdapter;
        // The returned value selects which row's nested list to refresh. If no list is found,
        // nothing is redrawn, but the progress dialog below still gets the result.
        RecyclerView recyclerView = adapter.roomRecyclerViews.get(result);

        if (recyclerView != null) {
            RecyclerView.Adapter adapter1 = recyclerView.getAdapter();
            adapter1.notifyDataSetChanged();
        }

        Dialog dialog = fragment.progressDialog;
        if (null != dialog && dialog.isShowing()) {
            fragment.progressDialog.showResult(true);
        }
    }
}
