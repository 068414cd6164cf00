/*
 * Shows ReactNativeManager's download progress on a BoneActivity's progress display. Start shows
 * 0, progress values pass straight through, and success and failure both show 100. Failure also
 * shows a fail toast.
 */
package ai.solvovex.app.britetro.react;

import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.base.BoneActivity;
import ai.star.oem.R;

import com.blankj.utilcode.util.StringUtils;

/**
 * 使用 Activity 实现 ProgressListener
 */
public class ActivityProgressListener implements ReactNativeManager.ProgressListener {
    public final BoneActivity activity;

    public ActivityProgressListener(ReactNativeManager manager, BoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        if (activity != null)
            activity.showDownloadProgress(progress);
    }

    /**
     * Progress is set to 100 first. The toast does not go through activity, so it appears even
     * when activity is null.
     */
    @Override
    public void onFailure(int code, String msg) {
        if (activity != null)
            activity.showDownloadProgress(100);
        ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, StringUtils.getString(R.string.open_panel_fail));
    }

    @Override
    public void onStart() {
        if (activity != null)
            activity.showDownloadProgress(0);
    }

    @Override
    public void onSuccess() {
        if (activity != null)
            activity.showDownloadProgress(100);
    }
}
