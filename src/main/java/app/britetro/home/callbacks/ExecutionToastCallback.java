/*
 * Shows toast feedback for an execution request started from the home fragment: a success toast
 * with the has_executed string, or a custom toast on failure.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;

public class ExecutionToastCallback extends AbstractCallback<Object> {
    public final Britetro_HomeV1Fragment fragment;

    public ExecutionToastCallback(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only code -1 shows the message; failures with any other code are silent.
        if (code == -1) {
            ToastUtil.showCustomToast(msg, 0);
        }
    }

    @Override
    public void onSuccess(Object data) {
        String text = fragment.getString(R.string.has_executed);
        ToastUtil.showTypedToast(ToastUtil.ToastType.SUCCESS, text);
    }
}
