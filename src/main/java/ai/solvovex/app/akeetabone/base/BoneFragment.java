package ai.solvovex.app.akeetabone.base;

import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of every fragment screen: its layout id, its start data and unit conversion.
 */
public abstract class BoneFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void initData(Bundle bundle);

    public int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public int getColorCompat(@ColorRes int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    /** The host activity's loading dialog. */
    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingDialog(boolean cancelable) {
        if (getActivity() instanceof BoneActivity) {
            ((BoneActivity) getActivity()).showLoadingDialog(cancelable);
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof BoneActivity) {
            ((BoneActivity) getActivity()).dismissLoadingDialog();
        }
    }

    /**
     * Shows a download's progress in the host activity's dialog, which closes at 100.
     */
    public void updateDownloadProgress(int progress) {
        if (getActivity() instanceof BoneActivity) {
            ((BoneActivity) getActivity()).showDownloadProgress(progress);
        }
    }
}
