/*
 * Handles the outcome of a nickname change. On success it returns RESULT_OK (-1) to the caller and
 * closes the screen. On failure or error it shows the message in a toast and leaves the screen
 * open for another try.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyNickActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.ArgUser;

public class ModifyNickRequestCallback extends AbstractCallback {
    public final Britetro_ModifyNickActivity activity;

    public ModifyNickRequestCallback(Britetro_ModifyNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        ArgUser user = (ArgUser) o;
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showCustomToast(message, 0);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showCustomToast(e.getMessage(), 0);
    }
}
