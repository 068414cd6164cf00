/*
 * Bridges the HTTP alarm-setting response into the alarm push-time view model. A successful
 * response is posted to the view model's alarmSetLiveData so that its observers see the saved
 * alarm. A failure posts nothing.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarmSet;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

public class AlarmSetCallback implements ArgHttpCallback<ArgDeviceAlarmSet> {
    public final Britetro_AlarmPushTimeSettingViewModel viewModel;

    public AlarmSetCallback(Britetro_AlarmPushTimeSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void argHttpSuccessCallback(ArgDeviceAlarmSet data) {
        // postValue is used rather than setValue because this callback can run off the main
        // thread; LiveData delivers the value to its observers on the main thread.
        viewModel.alarmSetLiveData.postValue(data);
    }

    @Override
    public void argHttpFailureCallbak(ArgHTTPError error) {

    }
}
