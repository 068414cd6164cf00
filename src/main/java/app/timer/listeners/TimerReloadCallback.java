/*
 * Callback for a schedule operation that returns schedule detail: it shows a loading dialog on
 * start and hides it on completion, toasts the failure message as it is, and on success fetches
 * the timer list again. Unlike TimerAddCallback, it has no special case for the timer limit code.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail;

public class TimerReloadCallback extends AbstractCallback<ArgScheduleDetail> {
    public final Britetro_TimerListActivity activity;

    public TimerReloadCallback(Britetro_TimerListActivity britetro_TimerListActivity) {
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
    public void onSuccess(ArgScheduleDetail argScheduleDetail) {
        activity.viewModel.fetchTimerList(activity.deviceId, activity.switchKey);
    }
}
