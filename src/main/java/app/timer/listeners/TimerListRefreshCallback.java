/*
 * Callback for an operation that changes the timer list: it shows a loading dialog around the
 * request, toasts the message on failure, and on success fetches the timer list again for the same
 * device and switch key.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.net.callback.AbstractCallback;

public class TimerListRefreshCallback extends AbstractCallback<Object> {
    public final Britetro_TimerListActivity activity;

    public TimerListRefreshCallback(Britetro_TimerListActivity britetro_TimerListActivity) {
        this.activity = britetro_TimerListActivity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onComplete() {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtil.showCustomToast(str, 0);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success payload is ignored; only the refetch matters.
        activity.viewModel.fetchTimerList(activity.deviceId, activity.switchKey);
    }
}
