/*
 * Result callback for adding a timer from the list screen: it shows a loading dialog on start and
 * hides it on completion, toasts failures, and on success asks the view model to reload the timer
 * list for the screen's device and switch key.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail;

public class TimerAddCallback extends AbstractCallback<ArgScheduleDetail> {
    public final Britetro_TimerListActivity activity;

    public TimerAddCallback(Britetro_TimerListActivity britetro_TimerListActivity) {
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
        // 41005: the device already holds the maximum number of timers
        if (i == 41005) {
            ToastUtil.showShortToast(R.string.timer_upper_limit);
        } else {
            // Every other failure code shows the message exactly as it was received.
            ToastUtil.showCustomToast(str, 0);
        }
    }

    @Override
    public void onSuccess(ArgScheduleDetail argScheduleDetail) {
        activity.viewModel.fetchTimerList(activity.deviceId, activity.switchKey);
    }
}
