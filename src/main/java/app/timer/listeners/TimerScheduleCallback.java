/*
 * Bridges a device schedule result into the view model's scheduleDetail live data, posting a
 * failure with its code and message or a success with the schedule detail.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail;

public class TimerScheduleCallback implements SimpleResultCallback<ArgScheduleDetail> {
    public final Britetro_TimerListViewModel viewModel;

    public TimerScheduleCallback(Britetro_TimerListViewModel britetro_TimerListViewModel) {
        this.viewModel = britetro_TimerListViewModel;
    }

    @Override
    public void onFailure(int i, String str) {
        // postValue may be called from any thread, and observers receive the value on the main
        // thread.
        this.viewModel.scheduleDetail.postValue(Result2.failure(i, str));
    }

    @Override
    public void onSuccess(ArgScheduleDetail argScheduleDetail) {
        this.viewModel.scheduleDetail.postValue(Result2.success(argScheduleDetail));
    }
}
