/*
 * Backs the alarm push time screen with a DeviceRepository2 singleton and alarmSetLiveData. This
 * class never sets the LiveData itself; any ArgDeviceAlarmSet posted to it triggers the screen's
 * success toast and its return with a result.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.DeviceRepository2;

import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarmSet;

public class Britetro_AlarmPushTimeSettingViewModel extends RxBaseViewModel {
    public DeviceRepository2 repository = DeviceRepository2.getInstance();

    public MutableLiveData<ArgDeviceAlarmSet> alarmSetLiveData = new MutableLiveData<>();

    public Britetro_AlarmPushTimeSettingViewModel(@NonNull Application application) {
        super(application);
    }
}
