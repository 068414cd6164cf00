/*
 * Turns the boolean result of dissolving a group into a toast: true shows the success message,
 * false the failure message, and null shows nothing. The message text is read through the
 * fragment's context.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import androidx.lifecycle.Observer;

import java.util.Objects;

/**
 * 解散组结果观察者
 */
public final class DissolveGroupObserver implements Observer<Boolean> {

    public final MeshGroupMainFragment fragment;

    public DissolveGroupObserver(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(Boolean aBoolean) {
        // A fragment that was never set throws NullPointerException here.
        Objects.requireNonNull(fragment);
        if (aBoolean != null) {
            if (aBoolean) {
                ToastUtil.showTypedToast(ToastUtil.ToastType.SUCCESS, fragment.getContext().getString(R.string.dissolve_group_success));
            } else {
                ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, fragment.getContext().getString(R.string.dissolve_group_failed));
            }
        }
    }
}
