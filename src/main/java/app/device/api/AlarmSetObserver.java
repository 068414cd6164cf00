/*
 * Adapts an SDK BaseObserver to an ArgHttpCallback for alarm-set requests: a failure is passed on
 * as the SDK error, and a success is cast to ArgDeviceAlarmSet and forwarded.
 */
package app.device.api;

import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarmSet;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

public class AlarmSetObserver extends BaseObserver {
    public final ArgHttpCallback callback;

    public AlarmSetObserver(DeviceRepository dataSource, ArgHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ArgHTTPError argError) {
        callback.argHttpFailureCallbak(argError);
    }

    @Override
    public void onSuccess(Object result) {
        // A non-null payload of any other type throws ClassCastException here, before the callback
        // runs.
        final ArgDeviceAlarmSet deviceSceneResult = (ArgDeviceAlarmSet) result;
        callback.argHttpSuccessCallback(deviceSceneResult);
    }
}
