/*
 * Shows package download progress on an optional fragment and a toast on failure; every fragment
 * call is skipped when the fragment is null.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.base.BoneFragment;
import ai.star.oem.R;

import com.dorrovo.argracesdk.network.NetworkUtil;

/**
 * 共用下载回调
 */
public class ReactDownloadCallback implements ReactNativeManager.ProgressListener {
    public final ReactNativeManager manager;
    public final BoneFragment fragment;

    public ReactDownloadCallback(ReactNativeManager manager, BoneFragment fragment) {
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int progress) {
        if (fragment != null) {
            fragment.updateDownloadProgress(progress);
        }
    }

    @Override
    public void onFailure(int code, String error) {
        if (fragment != null) {
            // A failure drives the bar to 100, so the progress display ends the same way as on
            // success.
            fragment.updateDownloadProgress(100);
        }
        // With a network connection the failure is reported as a generic panel-open failure;
        // without one the user is told there is no network.
        if (NetworkUtil.isNetworkAvailable(manager.application)) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL,
                    com.blankj.utilcode.util.StringUtils.getString(R.string.open_panel_fail));
        } else {
            ToastUtil.showShortToast(R.string.not_network);
        }
    }

    @Override
    public void onStart() {
        if (fragment != null) {
            fragment.updateDownloadProgress(0);
        }
    }

    @Override
    public void onSuccess() {
        if (fragment != null) {
            fragment.updateDownloadProgress(100);
        }
    }
}
