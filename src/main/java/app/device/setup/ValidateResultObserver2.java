/*
 * LiveData observer that forwards each Result2 to a new DeviceRefreshCallback for the
 * validate-device activity.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class ValidateResultObserver2 implements Observer {
    public final Britetro_ValidateDeviceActivity activity;

    @Override
    public final void onChanged(Object resultCode) {
        Result2 resultCode2 = (Result2) resultCode;
        // The same Result2 is passed into the callback's constructor as well as dispatched to it.
        resultCode2.dispatch(new DeviceRefreshCallback(activity, resultCode2));
    }

    public ValidateResultObserver2(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }
}
